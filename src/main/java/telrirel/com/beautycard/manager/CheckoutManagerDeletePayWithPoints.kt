/*
 * Removes pay-with-points from the cart and reports the response to an optional callback on the
 * main dispatcher.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.cartManager

internal suspend fun runDeletePayWithPoints(callback: ((ApiResponse<*, *>) -> Unit)?) {
    val response: ApiResponse<Unit, Response<Unit>> = cartController.deletePayWithPoints()

    // A failed removal skips the sync, so the local cart is left as it was.
    if (response.isSuccessful()) {
        cartManager.suspendSyncCart()
    }

    withContext(Dispatchers.Main) { callback?.invoke(response) }
}
