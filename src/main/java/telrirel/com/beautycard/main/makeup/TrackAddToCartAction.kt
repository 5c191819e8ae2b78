/*
 * Records an add-to-cart analytics event for the product in pair, passing the constant 1 and
 * pair.second as a Long. It also stores that number, the look id and the SELVEREL source in the
 * app-wide productEntries map, under the product's code.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import kotlin.Pair
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ProductSource

internal fun trackAddToCart(pair: Pair<Product?, Int>?, fragment: VCMakeUpProductsLookFragment) {
    // A null pair or null product does nothing. A product without a code is tracked but not
    // stored.
    if (pair != null) {
        pair.first?.let { product ->
            Analytics.trackAddToCart(
                AnalyticsEvents.INNOVATION.value,
                fragment.args.lookId,
                product,
                1,
                pair.second.toLong()
            )
            // Replaces any earlier entry for the same code.
            product.code?.let { code ->
                SDApp.instance.productEntries[code] =
                    Triple<Long, String?, ProductSource>(
                        pair.second.toLong(),
                        fragment.args.lookId,
                        ProductSource.SELVEREL
                    )
            }
        }
    }
}
