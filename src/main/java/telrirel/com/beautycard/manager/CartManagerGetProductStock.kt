/*
 * Looks up stock for one product, either at one given store or at stores near a latitude and
 * longitude, and hands the result to an optional callback on the main thread. Call execute from a
 * coroutine; the choice of request depends only on which of the nullable constructor values are
 * set.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.productController

internal class CartManagerGetProductStock(
        private val storeCode: String?,
        private val pageSize: Int?,
        private val productCode: String,
        private val fields: FieldsRequested,
        private val latitude: Double?,
        private val longitude: Double?,
        private val callback: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?) -> Unit)?) {

    suspend fun execute() {
        // A store code wins: when it is set, the coordinates are ignored and the store-specific
        // overload is used.
        val response = if (storeCode == null) {
            // Without a store code both coordinates are needed; if either is missing, no request
            // is made and the callback gets null.
            if (latitude == null || longitude == null)
                null
            else if (pageSize != null)
                productController.getProductStockStores(productCode, latitude, longitude, fields, pageSize = pageSize)
            else
                productController.getProductStockStores(productCode, latitude, longitude, fields)
        } else {
            // Page size goes in as limit here but as pageSize in the location branch; when it is
            // null, the overload without it is used.
            if (pageSize == null)
                productController.getProductStockStores(productCode, storeCode, fields)
            else
                productController.getProductStockStores(productCode, storeCode, fields, limit = pageSize)
        }
        // Runs even when response is null, so callbacks must handle a null result.
        withContext(Dispatchers.Main) { callback?.invoke(response) }
    }
}
