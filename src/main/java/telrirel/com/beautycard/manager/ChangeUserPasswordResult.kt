/*
 * Holds a password-change response with its callback, and execute hands that stored response to
 * the callback when called.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

class ChangeUserPasswordResult(private val callback: (ApiResponse<Unit, Response<Unit>>) -> Unit,
                               private val response: ApiResponse<Unit, Response<Unit>>) {

    fun execute() {
        callback(response)
    }
}
