/*
 * Receives an add-to-cart outcome as a failed flag. Only on success does it notify the optional
 * result callback with true, track an add-to-cart analytics event for a quantity of one under this
 * screen's list name, and record where the product came from.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ProductSource
import kotlin.Triple

internal class AddToCartResultHandler(
        private val onResult: ((Boolean) -> Unit)?,
        private val fragment: SDSelverelFragment,
        private val product: Any
) : (Boolean) -> Unit {

    override fun invoke(failed: Boolean) {
        handleAddToCartResult(failed)
    }

    private fun handleAddToCartResult(failed: Boolean) {
        // A failure does nothing: the result callback is never called with false, and nothing is
        // tracked or stored.
        if (!failed) {
            onResult?.invoke(true)
            Analytics.trackAddToCart(
                    AnalyticsEvents.INNOVATION.value,
                    fragment.listName,
                    product as Product,
                    1
            )
            // Stores this screen's list name and the Selverel source under the product code, with
            // the first slot left null.
            SDApp.getInstance().productEntries[product.code!!] = Triple(null, fragment.listName, ProductSource.SELVEREL)

        }
    }
}
