/*
 * Places an order for a cart, with payment parameters and legal info, through a newly created
 * order controller. It then switches to the main dispatcher and passes the response and its body
 * to CreateOrderNotification. That class publishes the order to the manager's live data and
 * notifies the callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderProceed
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.getApiServices

internal class CreateOrderTask(
    private val cartId: String,
    private val paymentParameters: List<OrderProceed.AdditionalPaymentParametersEntry>,
    private val legalInfos: List<OrderProceed.LegalInfo>,
    private val manager: CheckoutManager,
    private val callback: Function1<ApiResponse<Order, Response<Order>>, Unit>?
) {
    suspend operator fun invoke() {
        val api = getApiServices()
        val controller = api.createOrderController()
        // The first and last parameters keep their default values
        val response = controller.placeOrder(
            orderId = cartId,
            additionalPaymentParametersEntries = paymentParameters,
            legalInfoList = legalInfos
        )
        // The body may be null; CreateOrderNotification then skips publishing the order but still
        // calls the callback.
        val order = response.body
        // This switch is needed because the notification sets a live data value, and LiveData
        // requires setValue to be called on the main thread.
        withContext(Dispatchers.Main) {
            CreateOrderNotification(
                response = response,
                order = order,
                manager = manager,
                callback = callback
            ).invoke()
        }
    }
}
