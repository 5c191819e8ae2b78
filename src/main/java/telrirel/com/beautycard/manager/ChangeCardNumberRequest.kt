/*
 * Sends the physical loyalty card update, refreshes the user via syncUpdateUser only on success,
 * then passes the response to the callback on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.loyaltyController

suspend fun changeCardNumberRequest(manager: AuthManager, values: Map<String, Any?>,
callback: (ApiResponse<Unit, Response<Unit>>) -> Unit) {
    val response = loyaltyController.updatePhysicalLoyalty(map = values)
    if (response.isSuccessful) manager.syncUpdateUser()
    withContext(Dispatchers.Main) { callback(response)}
}
