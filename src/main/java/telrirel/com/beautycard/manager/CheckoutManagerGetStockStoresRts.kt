/*
 * Forwards a store stock finder response for the cart to an optional callback as is; nothing
 * happens when the callback is null.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun notifyStockStoresRts(
        callback: ((ApiResponse<StoreStockFinderCart, Response<StoreStockFinderCart>>) -> Unit)?,
        response: ApiResponse<StoreStockFinderCart, Response<StoreStockFinderCart>>) {
    callback?.invoke(response)
}
