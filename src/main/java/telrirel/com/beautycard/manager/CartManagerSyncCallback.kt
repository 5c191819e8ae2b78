/*
 * Passes a cart response unchanged to an optional callback; CartManagerSync runs this inside
 * withContext(Dispatchers.Main), so the callback fires on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal class CartManagerSyncCallback(
        private val callback: ((ApiResponse<Cart, Response<Cart>>) -> Unit)?,
        private val response: ApiResponse<Cart, Response<Cart>>) {

    suspend fun execute() {
        callback?.invoke(response)
    }
}
