/*
 * Pairs an order-detail response with the callback that receives it, and execute invokes that
 * callback with the stored response.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

class OrderDetailResult(private val callback: (ApiResponse<OrderDetail, Response<OrderDetail>>) -> Unit,
                        private val response: ApiResponse<OrderDetail, Response<OrderDetail>>) {

    fun execute() {
        callback(response)
    }
}
