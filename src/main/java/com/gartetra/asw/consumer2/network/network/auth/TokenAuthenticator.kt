/*
 * OkHttp authenticator, called when a response asks for authentication. It marks a still-valid
 * held token as invalidated, saves it to the store matching the manager's type and notifies
 * listeners. It then lets AuthenticationHandler produce the retried request, or null to give up.
 */
package com.gartetra.asw.consumer2.network.network.auth

import com.gartetra.asw.consumer2.network.extension.isExpired
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.ApiManagerType
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.utils.CredentialStore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val oAuthManager: OAuthManager,
    private val authenticationHandler: AuthenticationHandler,
    private val onInvalidateToken: ((Token?) -> Unit)
) : Authenticator {

    var token: Token? = null
    private var retryCount: Int = 0

    companion object {
        val TAG: String = TokenAuthenticator::class.java.simpleName
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // At most three attempts per request, counted from the chain of prior responses so that
        // each request and each session is counted on its own.
        var attempts = 1
        // Each prior response is one earlier attempt: the first 401 gives 1, the 401 returned for
        // its retry gives 2, and the fourth gives 4, which stops.
        var prior = response.priorResponse
        while (prior != null) {
            attempts++
            prior = prior.priorResponse
        }
        if (attempts > 3) {
            return null
        }
        // Only a token that has not expired is flagged; an expired or null token goes straight to
        // re-authentication.
        if (token?.isExpired() == false) {
            token?.tokenInvalidated = true
            when (oAuthManager.apiManagerType) {
                ApiManagerType.DEFAULT -> {
                    CredentialStore.saveLoginToken(oAuthManager.context, token)
                }

                ApiManagerType.GUEST -> {
                    CredentialStore.saveGuestToken(oAuthManager.context, token)
                }

                else -> {}
            }
            onInvalidateToken.invoke(token)
        }
        return authenticationHandler.authenticate(oAuthManager, response.request)
    }






}
