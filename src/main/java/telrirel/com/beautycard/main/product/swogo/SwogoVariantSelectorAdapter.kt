/*
 * Lists product variants with a single row type: FeatureHolder's factory is the only entry, and
 * provideFactories returns it.
 */
package telrirel.com.beautycard.main.product.swogo

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

class SwogoVariantSelectorAdapter : MultiTypeAdapter() {

    override val factories = listOf(FeatureHolder.Factory)

    override fun provideFactories(): List<FeatureHolder.Factory> = factories
}
