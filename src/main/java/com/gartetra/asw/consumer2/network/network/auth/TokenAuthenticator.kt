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
        // At most three attempts. The counter is shared by all requests and is reset only here, so
        // the next failure starts fresh.
        if (retryCount >= 3) {
            retryCount = 0
            return null
        }
        retryCount++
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
