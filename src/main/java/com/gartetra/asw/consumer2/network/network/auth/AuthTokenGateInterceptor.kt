/*
 * Checks the held token's expiry before each request goes out. With no token, or an unexpired one,
 * the request passes through unchanged. With an expired token, the authentication handler builds a
 * renewed request, which is then sent; if it returns none, a locally built 400 response comes back
 * and the network is never called.
 */
package com.gartetra.asw.consumer2.network.network.auth

import com.gartetra.asw.consumer2.network.extension.isExpired
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.OAuthManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A class, which implements an okhttp interceptor to check if the token has expired
 *
 * @property oAuthManager To get the current token and update it
 * @property authenticationHandler To renew the token if necessary
 */
internal class AuthTokenGateInterceptor(
    private val oAuthManager: OAuthManager,
    private val authenticationHandler: AuthenticationHandler
) : Interceptor {

    /**
     * Read on every intercepted call; while it is null, the expiry check is skipped entirely.
     */
    var token: Token? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        return token?.let { token ->
            if (token.isExpired()) {
                // A null result leaves the whole intercept through the non-local return. It hands
                // back a response whose JSON body names TAG as error_class, so callers see a
                // failed call instead of an exception.
                val newRequest = authenticationHandler.authenticate(oAuthManager, chain.request())
                    ?: return Response.Builder()
                        .code(400)
                        .protocol(Protocol.HTTP_2)
                        .message("")
                        .body(
                            "{\"error_class\": \"$TAG\", \"asw_consumer_version\": \"1.44.86\"}"
                                .toResponseBody("application/json;charset=UTF-8".toMediaType())
                        )
                        .request(chain.request())
                        .build()

                return chain.proceed(newRequest)
            } else {
                return chain.proceed(chain.request())
            }
        } ?: chain.proceed(chain.request())
    }

    companion object {
        private val TAG = AuthTokenGateInterceptor::class.java.simpleName
    }
}
