package telrirel.com.beautycard.main.product.review

import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.product.review.holder.PhotoHolder

/**
 * Only the PhotoHolder factory is registered, so every item must be a PhotoHolder item.
 */
class ReviewImageAdapter : MultiTypeAdapter() {

    private val factories = listOf(
        PhotoHolder.FACTORY
    )

    override fun provideFactories(): List<PhotoHolder.HolderFactory> = factories
}
