/*
 * Sends the add-to-wishlist analytics event for one product, tagged with the INNOVATION value, the
 * fragment's look id and the constant 1; the wishlist flow passes it as a per-product block.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents

internal fun trackAddToWishlist(fragment: VCMakeUpProductsLookFragment, product: Product) {
    Analytics.trackAddToWishlist(
        AnalyticsEvents.INNOVATION.value,
        fragment.args.lookId,
        product,
        1
    )
}
