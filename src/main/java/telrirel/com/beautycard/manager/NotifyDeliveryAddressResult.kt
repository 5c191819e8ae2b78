/*
 * Hands the response to a non-null callback after switching to the main dispatcher, suspending the
 * caller until the callback returns.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

private suspend fun notifyDeliveryAddressResult(callback: ((ApiResponse<*, *>) -> Unit)?, response: ApiResponse<Unit, Response<Unit>>) {
    withContext(Dispatchers.Main) {
        callback?.invoke(response)
    }
}
