/*
 * Changes the login name; on success it reads the stored credentials, logs out on the main thread,
 * then logs in with the new email and old password, reporting the change response once login
 * completes. Failures go straight to the callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.ext.toCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.oauthManager
import telrirel.com.beautycard.manager.ext.userController

suspend fun changeEmailRequest(scope: CoroutineScope, values: Map<String, Any?>,
                               callback: (ApiResponse<Unit, Response<Unit>>) -> Unit) {
    val response = userController.changeLoginName(body = values)
    if (response.isSuccessful) {
        val credentials = oauthManager.toCredentials()
        withContext(Dispatchers.Main) { authManager.logout() }
        // A missing newEmail or null credentials becomes the string "null" through toString.
        authManager.login(scope, values["newEmail"].toString(),
            (credentials?.password).toString(), onCompleted = { _: ApiResponse<*, *>, _ ->
                scope.launch(Dispatchers.Main) {
                    // The caller gets the changeEmail response; the result passed by
                    // login is ignored.
                    callback(response)
                }})
    }
    else withContext(Dispatchers.Main) { callback(response)}
}
