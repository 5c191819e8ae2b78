/*
 * Fetches the full details of one order, online or in-store depending on type, and delivers the
 * response to the callback on the main dispatcher through OrderDetailResult.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.enums.OrderHistoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.getOrderController

class OrderDetailTask(private val type: OrderHistoryType,
                      private val orderId: String,
                      val callback: (ApiResponse<OrderDetail, Response<OrderDetail>>) -> Unit) {

    suspend fun execute() {

        // This when has no else branch, so it must cover every OrderHistoryType constant, and
        // adding a constant stops this compiling until a branch is added.
        val response: ApiResponse<OrderDetail, Response<OrderDetail>> = when (type) {
            OrderHistoryType.ONLINE -> getOrderController().getUserOrderDetail(orderId, fieldsRequested = FieldsRequested.FULL)
            OrderHistoryType.IN_STORE -> getOrderController().getInStoreUserOrderDetail(orderId, fieldsRequested = FieldsRequested.FULL)
        }

        withContext(Dispatchers.Main) {
            OrderDetailResult(callback, response).execute()
        }
    }
}
