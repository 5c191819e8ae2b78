/*
 * Passes a cart response straight to an optional callback on the caller's thread; a null callback
 * drops it.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun notifyMarketplaceDeliveryModes(
        callback: ((ApiResponse<Cart, Response<Cart>>) -> Unit)?,
        response: ApiResponse<Cart, Response<Cart>>) {
    callback?.invoke(response)
}
