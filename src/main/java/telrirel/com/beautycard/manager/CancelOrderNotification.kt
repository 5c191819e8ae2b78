/*
 * Forwards a finished cancel-order response to the optional callback, and does nothing when the
 * callback is null.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal class CancelOrderNotification(
    private val callback: Function1<ApiResponse<*, *>, Unit>?,
    private val response: ApiResponse<Unit, Response<Unit>>
) {
    operator fun invoke() {
        callback?.invoke(response)
    }
}
