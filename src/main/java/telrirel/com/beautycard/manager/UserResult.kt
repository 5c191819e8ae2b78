/*
 * Holds a user response with an optional callback, and execute forwards the response only when the
 * callback is not null.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

class UserResult(private val callback: ((ApiResponse<User, Response<User>>) -> Unit)?,
                 private val response: ApiResponse<User, Response<User>>) {

    fun execute() {
        callback?.invoke(response)
    }
}
