package com.gartetra.asw.consumer2.network.network.auth

import com.gartetra.asw.consumer2.network.extension.isExpired
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.ApiManagerType
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.utils.CredentialStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

/**
 * A class, which implements an okhttp interceptor to invalidate the current token
 *
 * @property oAuthManager To get the current token and update it
 * @property authenticationHandler To renew the token when it has been invalidated
 * @property onInvalidateToken Possibility to be notified when a token has been invalidated
 */
internal class AuthInvalidationInterceptor(
    private val oAuthManager: OAuthManager,
    private val authenticationHandler: AuthenticationHandler,
    private val onInvalidateToken: (Token) -> Unit
) : Interceptor {
    var token: Token? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // A 403 is taken to mean the token was rejected. A still-valid token is flagged, and the
        // request is sent once more after re-authentication, closing the 403 response first.
        if (response.code == 403) {
            // An expired token is left untouched. Only a token that has not expired but was
            // refused by the server is flagged, saved and reported.
            token?.also { token ->
                if (!token.isExpired()) {
                    token.tokenInvalidated = true

                    // Replace old token at the repository level
                    when (oAuthManager.apiManagerType) {
                        // The flagged token is saved to the store that matches the manager type,
                        // so later reads of that credential see it as invalidated.
                        ApiManagerType.DEFAULT -> CredentialStore.saveLoginToken(
                            oAuthManager.context,
                            this.token
                        )

                        ApiManagerType.GUEST -> CredentialStore.saveGuestToken(
                            oAuthManager.context,
                            this.token
                        )
                    }

                    onInvalidateToken(token)
                }
            }

            // When re-authentication produces no request, the 403 response is handed back.
            // Otherwise the response to the retried request replaces it.
            val newRequest = authenticationHandler.authenticate(
                oAuthManager,
                response.request
            ) ?: return response

            try {
                response.closeQuietly()
            } catch (_: Exception) {
                // Irrelevant
            }

            response = chain.proceed(newRequest)
        }

        return response
    }

    companion object {
        private val TAG = AuthInvalidationInterceptor::class.java.simpleName
    }
}
