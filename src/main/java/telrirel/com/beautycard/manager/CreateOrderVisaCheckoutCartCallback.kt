/*
 * Serves as the cart-refresh callback after a Visa Checkout order attempt. When the refresh
 * reports back, it forwards the stored create-order response together with a checkout status.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus

internal class CreateOrderVisaCheckoutCartCallback(
    private val createOrderResponse: ApiResponse<Order, Response<Order>>,
    private val callback: Function2<ApiResponse<*, *>, CheckoutOrderStatus, Unit>?
) {
    fun notifyCartUpdated(
        cartResponse: ApiResponse<Cart, Response<Cart>>
    ) {
        // The cart response is ignored, and the status depends only on the stored create-order
        // result: success gives Completed and anything else gives Created.
        if (createOrderResponse.isSuccessful) {
            callback?.invoke(
                createOrderResponse,
                CheckoutOrderStatus.Completed
            )
        } else
            callback?.invoke(
                createOrderResponse,
                CheckoutOrderStatus.Created
            )
    }
}
