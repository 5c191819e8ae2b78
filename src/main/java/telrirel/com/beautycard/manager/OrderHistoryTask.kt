/*
 * Loads one page of the user's online or in-store order history, filtered by statuses read from
 * configuration, and hands the response to the callback on the main dispatcher through
 * OrderHistoryResult.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.enums.OrderHistoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader.getStringConfig
import telrirel.com.beautycard.manager.ext.getOrderController

class OrderHistoryTask(private val type: OrderHistoryType,
                       private val requested: FieldsRequested,
                       private val page: Int,
                       private val pageSize: Int,
                       val callback: (ApiResponse<OrderHistory, Response<OrderHistory>>) -> Unit) {

    suspend fun execute() {

        // The check is by identity, so only ONLINE takes the online endpoint, and every other
        // type, IN_STORE included, goes to the in-store one.
        val response: ApiResponse<OrderHistory, Response<OrderHistory>> = if (type === OrderHistoryType.ONLINE) {

            // page is passed unchanged as offset and pageSize as limit, and the status list is
            // read again from configuration on each call.
            getOrderController().getUserOrderHistory(offset = page, fields = requested, limit = pageSize, statuses = getStringConfig(SDConfigKey.OrderHistoryAvailableStatuses))

        } else {

            getOrderController().getInStoreUserOrderHistory(offset = page, fields = requested, limit = pageSize, statuses = getStringConfig(SDConfigKey.OrderHistoryAvailableStatuses))
        }

        withContext(Dispatchers.Main) {
            OrderHistoryResult(callback, response).execute()
        }
    }
}
