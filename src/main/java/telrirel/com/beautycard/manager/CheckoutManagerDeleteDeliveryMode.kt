/*
 * Removes the cart's delivery mode through the cart controller and reports the response to an
 * optional callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.cartController

internal suspend fun runDeleteDeliveryMode(callback: ((ApiResponse<*, *>) -> Unit)?) {
    val response: ApiResponse<Unit, Response<Unit>> = cartController.deleteDeliveryMode()
    // The callback is invoked on the main dispatcher, only after the request has finished.
    withContext(Dispatchers.Main) { callback?.invoke(response) }
}
