/*
 * Routes a Visa Checkout create-order response. On success it starts a cart refresh whose
 * completion reports Completed through CreateOrderVisaCheckoutCartCallback. On failure it reports
 * Error to the callback at once.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.manager.ext.getCartManager

internal class CreateOrderVisaCheckoutHandler(
    private val callback: Function2<ApiResponse<*, *>, CheckoutOrderStatus, Unit>?
) {
    fun handleCreateOrderResponse(createOrderResponse: ApiResponse<Order, Response<Order>>) {
        if (createOrderResponse.isSuccessful) {
            // The success status is reported from the refresh callback, so the caller is notified
            // only when refreshCart calls back.
            getCartManager().refreshCart(
                callback = CreateOrderVisaCheckoutCartCallback(
                    createOrderResponse = createOrderResponse,
                    callback = callback
                )::notifyCartUpdated
            )
        }
        else
        {
            callback?.invoke(
                createOrderResponse,
                CheckoutOrderStatus.Error
            )
        }
    }
}
