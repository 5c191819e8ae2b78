package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * Notifies the caller with the stock response
 * @param productStockCallback The optional callback function for the stock request
 * @param stock The [StoreStockFinder] object
 */
internal fun notifyProductStock(
    productStockCallback: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)?,
    stock: ApiResponse<StoreStockFinder, Response<StoreStockFinder>>
) {
    // Does nothing when no callback was given; otherwise the stock response reaches the caller as
    // received, failures included.
    productStockCallback?.invoke(stock)
}
