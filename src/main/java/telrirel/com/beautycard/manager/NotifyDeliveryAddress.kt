/*
 * Passes the response to a non-null callback on the caller's coroutine context, without switching
 * dispatcher.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal suspend fun notifyDeliveryAddress(callback: ((ApiResponse<*, *>) -> Unit)?, response: ApiResponse<Unit, Response<Unit>>) {
    callback?.invoke(response)
}
