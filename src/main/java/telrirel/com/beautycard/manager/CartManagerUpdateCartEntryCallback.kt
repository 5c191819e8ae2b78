/*
 * Passes a cart-modification response unchanged to an optional callback. Nothing happens when the
 * callback is null, and the caller decides which thread this runs on.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal class CartManagerUpdateCartEntryCallback(
        private val callback: ((ApiResponse<CartModification, Response<CartModification>>) -> Unit)?,
        private val response: ApiResponse<CartModification, Response<CartModification>>) {

    suspend fun execute() {
        callback?.invoke(response)
    }
}
