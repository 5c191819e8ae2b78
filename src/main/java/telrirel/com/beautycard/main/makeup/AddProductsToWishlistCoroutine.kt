/*
 * Adds each given product to the wish list, tagged with the INNOVATION value and the look id, then
 * syncs the wish list and shows the confirmation dialog on the main thread.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.manager.ext.wishListManager

internal suspend fun performAddProductsToWishlist(fragment: VCMakeUpProductsLookFragment, products: List<Product>?) {
    // A null list skips every add, but the sync and the message still run.
    products?.forEach { product ->
        wishListManager.addToWishListSync(
            product,
            AnalyticsEvents.INNOVATION.value,
            fragment.args.lookId
        ) {
            // Block handed to the wish list manager for this product; it sends the wishlist
            // analytics event.
            trackAddToWishlist(fragment, product)
        }
    }

    wishListManager.sync(true)

    withContext(Dispatchers.Main) {
        showWishlistMessage(fragment)
    }
}
