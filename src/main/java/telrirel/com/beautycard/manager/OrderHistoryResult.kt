/*
 * Bundles an order-history response with its callback so that execute, called on the main
 * dispatcher by OrderHistoryTask, can hand the response over.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

class OrderHistoryResult(private val callback: (ApiResponse<OrderHistory, Response<OrderHistory>>) -> Unit,
                         private val response: ApiResponse<OrderHistory, Response<OrderHistory>>) {

    fun execute() {
        callback(response)
    }
}
