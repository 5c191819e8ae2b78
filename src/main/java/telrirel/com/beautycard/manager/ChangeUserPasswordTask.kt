package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.ext.toCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getOauthManager
import telrirel.com.beautycard.manager.ext.getUserController

class ChangeUserPasswordTask(private val map: Map<String, Any?>,
                             private val scope: CoroutineScope,
                             val callback: (ApiResponse<Unit, Response<Unit>>) -> Unit) {

    suspend fun execute() {

        val response: ApiResponse<Unit, Response<Unit>> = getUserController().changePassword(
            body = map
        )

        if (response.isSuccessful) {

            // Log in again with the stored credentials before reporting the result
            val credentials = getOauthManager().toCredentials()

            // On success the callback is not called here; it goes to
            // changeUserPasswordCallback together with the password-change response, so the
            // result is reported only after the login with the stored credentials.
            getAuthManager().login(scope = scope,
                username = credentials?.username.toString(),
                password = credentials?.password.toString(),
                onCompleted = changeUserPasswordCallback(scope,
                    callback,
                    response))

        } else {

            // On failure no login is attempted, and the callback gets the failed response on the
            // main thread.
            withContext(Dispatchers.Main) {
                ChangeUserPasswordResult(callback, response).execute()
            }
        }
    }
}
