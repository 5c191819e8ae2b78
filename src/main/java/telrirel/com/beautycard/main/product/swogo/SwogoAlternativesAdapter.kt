/*
 * Lists alternative products with a single row type: AlternativeProductHolder's factory is the
 * only entry, and provideFactories returns that same list.
 */
package telrirel.com.beautycard.main.product.swogo

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

class SwogoAlternativesAdapter : MultiTypeAdapter() {

    override val factories = listOf(AlternativeProductHolder.ProductHolderFactory)

    override fun provideFactories(): List<AlternativeProductHolder.ProductHolderFactory> = factories
}
