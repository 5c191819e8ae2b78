/*
 * Reports a place-order result on the main thread. When the call succeeded and an order body
 * exists, it publishes the order to the manager's live data and tracks a payment event. It then
 * passes the response to the callback in every case.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.swogo.network.analytics.SwogoAnalytics
import com.gartetra.swogo.network.analytics.swogoAnalytics
import retrofit2.Response
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SDConfigKey

internal class CreateOrderNotification(
    private val response: ApiResponse<Order, Response<Order>>,
    private val order: Order?,
    private val manager: CheckoutManager,
    private val callback: Function1<ApiResponse<Order, Response<Order>>, Unit>?
) {
    operator fun invoke() {
        // Both checks matter: a successful response with a null body skips publishing and tracking
        // but still reaches the callback.
        if (response.isSuccessful && order != null) {
            manager.getOrderLiveData().value = order
            // A stored client name that is missing is sent as an empty string.
            swogoAnalytics.trackPayment(
                clientName = SDApp.instance.getStoredValue<String?>(
                    SDConfigKey.SwogoAnalyticsClientName.name
                ) ?: "",
                origin = SwogoAnalytics.SwogoAnalyticsPageType.CHECKOUT,
                orderId = order.code.toString()
            )
        }
        callback?.invoke(response)
    }
}
