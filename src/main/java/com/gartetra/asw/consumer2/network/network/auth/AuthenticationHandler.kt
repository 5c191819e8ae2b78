/*
 * Obtains fresh OAuth tokens when OkHttp needs to re-authenticate, and rebuilds the failed request
 * with a new Authorization header. authenticate first tries a refresh with the held refresh token
 * (DEFAULT only), then falls back to a guest token (GUEST) or a login with stored credentials
 * (DEFAULT). The OAuthManager calls suspend and are run with runBlocking, so each blocks the
 * calling thread. The header is taken from the token field, not from the call's result, so the
 * field must hold the new token by the time a call reports success.
 */
package com.gartetra.asw.consumer2.network.network.auth

import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.ApiManagerType
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.network.network.ext.toCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import retrofit2.Response

class AuthenticationHandler(
    private val apiManagerType: ApiManagerType,
    private val onLoginWithCredentials: ((ApiResponse<Token?, Response<Token?>>) -> Unit)?,
    private val onInvalidateToken: ((Token?) -> Unit)
) {

    /**
     * Source of the token type and access token for the rebuilt header; within this class it is
     * only ever cleared.
     */
    var token: Token? = null
    private var skipAuthHeader: Boolean = false



    companion object

    fun getGuestUserToken(oAuthManager: OAuthManager): Boolean {
        return runBlocking {
            return@runBlocking oAuthManager.getGuestToken().isSuccessful()
        }
    }

    fun getLoggedUserToken(oAuthManager: OAuthManager): Boolean {
        val credentials = oAuthManager.toCredentials()
        val username = credentials?.username
        val password = credentials?.password

        if (credentials != null && username != null && password != null) {
            return runBlocking {
                oAuthManager.getLoggedUserToken(username, password).apply {
                    // The raw ApiResponse goes to the callback whatever its outcome, before
                    // success is read.
                    @Suppress("UNCHECKED_CAST") onLoginWithCredentials?.invoke(this as ApiResponse<Token?, Response<Token?>>)
                }.isSuccessful()
            }
        }
        else {
            // Without a complete set of stored credentials, a DEFAULT client falls back to a guest
            // token.
            return runBlocking {
                oAuthManager.getGuestToken().apply {
                    @Suppress("UNCHECKED_CAST") onLoginWithCredentials?.invoke(this as ApiResponse<Token?, Response<Token?>>)
                }.isSuccessful()
            }
        }
    }

    fun authenticate(oAuthManager: OAuthManager, request: Request): Request? {
        val requestBuilder = request.newBuilder()
        if(skipAuthHeader) {
            requestBuilder.removeHeader("Authorization")
            return requestBuilder.build()
        }
        // result stays null for any type other than DEFAULT, so those types skip the refresh step.
        var result = if (apiManagerType == ApiManagerType.DEFAULT) {
            val currentToken = token
            val refreshToken = currentToken?.refreshToken
            if (refreshToken != null) {
                refreshToken(refreshToken, oAuthManager)
            } else {
                // With no refresh token, listeners are told the token is gone and it is cleared
                // before the full login below is tried.
                onInvalidateToken.invoke(null)
                token = null
                false
            }
        } else {
            null
        }
        if (result == true) {
            token?.let { newToken ->
                requestBuilder.removeHeader("Authorization")
                requestBuilder.addHeader("Authorization", newToken.tokenType + " " + newToken.accessToken)
            }
            // If the refresh succeeded but token is null, the request is rebuilt without a new
            // header.
            return requestBuilder.build()
        } else {
            // A failed or skipped refresh leads here; any other type, a failed token fetch or a
            // null token ends with null, which tells OkHttp to stop retrying.
            when (apiManagerType) {
                ApiManagerType.GUEST -> {
                    result = getGuestUserToken(oAuthManager)
                    if (result) {
                        token?.let { newToken ->
                            requestBuilder.removeHeader("Authorization")
                            requestBuilder.addHeader("Authorization", newToken.tokenType + " " + newToken.accessToken)
                            return requestBuilder.build()
                        }
                    }
                }

                ApiManagerType.DEFAULT -> {
                    result = getLoggedUserToken(oAuthManager)
                    if (result) {
                        token?.let { newToken ->
                            requestBuilder.removeHeader("Authorization")
                            requestBuilder.addHeader("Authorization", newToken.tokenType + " " + newToken.accessToken)
                            return requestBuilder.build()
                        }
                    }
                }
            }
        }
        return null
    }



    // TOKEN REFRESHING
    fun refreshToken(refreshToken: String, oAuthManager: OAuthManager): Boolean {
        return runBlocking {
            oAuthManager.getRefreshToken(refreshToken).isSuccessful()
        }
    }



}
