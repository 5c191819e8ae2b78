package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.CustomerInterestsSearchPage
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.useinsider.insider.Insider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.insider.toInsiderProduct
import telrirel.com.beautycard.manager.ext.cartController

/**
 * Adds one product to the cart, refreshes the cart and tracks the addition when it succeeds; the
 * caller gets the response on the main thread either way.
 */
internal suspend fun addProductToCartState(
    product: Product,
    storeStock: StoreStock?,
    quantity: Int,
    tracked: Boolean,
    screenName: String?,
    sourceName: String?,
    manager: CartManager,
    onResult: ((ApiResponse<*, *>?) -> Unit)?
) {
    val response = cartController.addToCart(
        OrderEntry(product = product, quantity = quantity, storeStock = StoreStock(name = storeStock?.name))
    )
    if (response.isSuccessful) {
        manager.suspendSyncCart()
        if (tracked) {
            Insider.Instance.itemAddedToCart(product.toInsiderProduct())
            Analytics.trackAddToCartInsider(screenName, sourceName, product, quantity)
        }
        Analytics.trackAddToCart(screenName, sourceName, product, quantity)
        bloomreachAnalytics.eventAddToCart(product)
    }
    withContext(Dispatchers.Main) {
        CartManagerAddProductToCartResult(onResult, response).invokeSuspend()
    }
}

/**
 * Applies the voucher; the cart is refreshed after a successful one, then the caller is told on
 * the main thread.
 */
internal suspend fun addVoucherState(
    voucherCode: String,
    manager: CartManager,
    callback: ((ApiResponse<Unit, Response<Unit>>?) -> Unit)?
) {
    val response = cartController.addVoucher(voucherCode)
    if (response.isSuccessful) {
        manager.suspendSyncCart()
    }
    withContext(Dispatchers.Main) {
        callback?.invoke(response)
    }
}

/**
 * Asks the server to apply the required adjustment (by type or by group) to the cart; the cart is
 * refreshed after a successful one, then the caller is told on the main thread.
 */
internal suspend fun adjustCartState(
    adjustmentType: String?,
    adjustmentGroup: String?,
    manager: CartManager,
    callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?
) {
    val response = cartController.adjustByIdentifier(adjustmentType = adjustmentType, adjustmentGroup = adjustmentGroup)
    if (response.isSuccessful) {
        manager.suspendSyncCart()
    }
    withContext(Dispatchers.Main) {
        callback?.invoke(response)
    }
}

/**
 * A product the customer already asked to be told about reports success at once; otherwise the
 * interest is registered.
 */
internal fun checkInterestAndNotifyCallback(
    onResult: (Boolean, String) -> Unit,
    manager: CartManager,
    productCode: String?
): (ApiResponse<CustomerInterestsSearchPage, Response<CustomerInterestsSearchPage>>) -> Unit = { response ->
    if (response.body?.results?.any { it.product?.code == productCode } == true) {
        onResult(true, "")
    } else {
        manager.notifyProduct(productCode, onResult)
    }
}
