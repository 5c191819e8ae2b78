/*
 * Adapter for review photos that registers PhotoHolder as its only view-holder factory, so it
 * renders PhotoHolder models.
 */
package telrirel.com.beautycard.main.product.review

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.product.review.holder.PhotoHolder

class ReviewImageAdapter : MultiTypeAdapter() {

    override val factories = listOf(
        PhotoHolder
    )

    override fun provideFactories(): List<PhotoHolder.Companion> = factories
}
