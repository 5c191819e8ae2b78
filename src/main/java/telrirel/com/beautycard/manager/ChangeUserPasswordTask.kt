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

            // Log in again with the stored user name and the new password before reporting the
            // result. The server has ended the old tokens, so the stored ones are dropped first
            // and the login asks the server, which stores the new password.
            val credentials = getOauthManager().toCredentials()
            withContext(Dispatchers.Main) { getAuthManager().logout() }

            // On success the callback is not called here; it goes to
            // changeUserPasswordCallback together with the password-change response, so the
            // result is reported only after the login with the new password.
            getAuthManager().login(scope = scope,
                username = credentials?.username.toString(),
                password = map["new"].toString(),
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
