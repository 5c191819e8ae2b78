package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.manager.ext.oauthManager
import telrirel.com.beautycard.manager.ext.userController

/**
 * Gets the user's token for the credentials, then the user. A failed token request goes to the
 * callback with no user; otherwise the callback gets the user response. It runs on Main.
 */
suspend fun loginTask(
    username: String,
    password: String,
    method: String,
    manager: AuthManager,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    callback: (ApiResponse<*, *>, User?) -> Unit,
) {
    val tokenResponse = oauthManager.getLoggedUserToken(username, password)
    if (!tokenResponse.isSuccessful) {
        withContext(Dispatchers.Main) { callback(tokenResponse, null) }
        return
    }
    Analytics.trackLogin(method)
    val response = userController.getUser()
    withContext(Dispatchers.Main) {
        if (response.isSuccessful) manager.cacheUser(response.body)
        callback(response, response.body)
    }
}
