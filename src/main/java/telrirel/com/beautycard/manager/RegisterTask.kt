package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.utils.Credentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.userController

/**
 * Creates the account; the registration callback gets the response on Main. After a successful
 * registration the new user is logged in with the same credentials and the login callback gets
 * the user.
 */
suspend fun registerTask(
    parameters: Map<String, Any?>,
    manager: AuthManager,
    scope: CoroutineScope,
    credentials: Credentials,
    onLoginCompleted: (ApiResponse<*, *>, User) -> Unit,
    onRegistrationCompleted: (ApiResponse<User, Response<User>>) -> Unit,
) {
    val response = userController.registerUser(body = parameters, credentials = credentials)
    withContext(Dispatchers.Main) { onRegistrationCompleted(response) }
    if (response.isSuccessful) {
        loginTask(credentials.username.toString(), credentials.password.toString(), "login", manager, scope) { result, user ->
            if (user != null) onLoginCompleted(result, user)
        }
    }
}
