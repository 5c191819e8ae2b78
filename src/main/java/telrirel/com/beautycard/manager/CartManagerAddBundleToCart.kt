/*
 * Adds a bundle product to the cart by loading its references, turning each into an order entry
 * and posting them all in one multi-add call. The lookup leads to one of three outcomes: a
 * no-products label, a callback with the lookup response, or the cart add followed by a cart sync,
 * tracking and a callback with the add response. Callbacks run on the main thread through the
 * helper classes.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.useinsider.insider.Insider
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.insider.toInsiderProduct
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.productController

/**
 * Loads the products referenced by a bundle and adds them to the cart, tracking the addition
 * when it succeeds.
 */
internal class CartManagerAddBundleToCart(
    private val `$product`: Product,
    private val `this$CartManager`: CartManager,
    private val `$tracked`: Boolean,
    private val `$screenName`: String?,
    private val `$sourceName`: String?,
    private val `$quantity`: Int,
    private val `$storeStock`: StoreStock?,
    private val `$onLabel`: ((Int) -> Unit)?,
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?
) {
    suspend fun invokeSuspend() {
        // Throws if the bundle product has no code.
        val productsByReference = productController.getProductByReference(`$product`.code!!)
        val references = productsByReference.body?.references
        val list = references?.mapNotNull { it.target }
        // A reference without its own quantity takes the caller's, so a null quantity with a
        // caller quantity of 2 gives an entry of 2. Only the name of the given store stock is
        // kept.
        val listOrderEntry = references?.map { reference ->
            OrderEntry(
                product = reference.target,
                quantity = reference.quantity ?: `$quantity`,
                storeStock = StoreStock(name = `$storeStock`?.name)
            )
        }
        // A successful lookup with no references gets the label and no result callback, so this
        // check must come before the failure check.
        if (productsByReference.isSuccessful && listOrderEntry.isNullOrEmpty()) {
            CartManagerAddBundleToCartNoProductsLabel(`$onLabel`).invokeSuspend()
            return
        }
        if (!productsByReference.isSuccessful || listOrderEntry.isNullOrEmpty()) {
            CartManagerAddBundleToCartNotifyProducts(`$onResult`, productsByReference).invokeSuspend()
            return
        }
        val updateCart = cartController.addToCartMulti(OrderEntries(listOrderEntry))
        if (updateCart.isSuccessful) {
            // Syncing before the callback lets the caller see the updated cart.
            `this$CartManager`.suspendSyncCart()
            if (`$tracked`) {
                Insider.Instance.itemAddedToCart(`$product`.toInsiderProduct())
                Analytics.trackAddToCartInsider(`$screenName`, `$sourceName`, list, `$product`.price, `$quantity`)
            }
            // Runs even when untracked. It reports the caller's quantity, not the per-reference
            // quantities.
            Analytics.trackAddToCart(`$screenName`, `$sourceName`, list, `$product`.price, `$quantity`)
            bloomreachAnalytics.eventAddToCart(`$product`)
        }
        // Reached whether or not the add succeeded.
        CartManagerAddBundleToCartNotify(`$onResult`, updateCart).invokeSuspend()
    }
}
