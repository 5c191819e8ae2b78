/*
 * Sets or strips the Authorization header on each outgoing request. With removeAuthorization set,
 * any such header is removed whatever the token. Otherwise a held token is written as "tokenType
 * accessToken". Without a token, the authentication handler is asked for an authenticated request,
 * and a local 400 response is returned when it gives none.
 */
package com.gartetra.asw.consumer2.network.network.auth

import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.OAuthManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A class, which implements an okhttp interceptor to add an "Authorization" header
 *
 * @property oAuthManager To get the current token and update it
 * @property authenticationHandler To renew the token if necessary
 */
internal class AuthorizationHeaderInterceptor(
    private val oAuthManager: OAuthManager,
    private val authenticationHandler: AuthenticationHandler
) : Interceptor {
    var token: Token? = null
    /**
     * Takes precedence over token: while it is true, no header is added and no authentication is
     * attempted.
     */
    var removeAuthorization: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (removeAuthorization) {
            val builder = chain.request().newBuilder()
            builder.removeHeader("Authorization")
            chain.proceed(builder.build())
        } else {
            token?.let { token ->
                val builder = chain.request().newBuilder()
                // header() replaces any existing Authorization value, so an earlier one is not
                // duplicated. For example, tokenType "Bearer" and accessToken "abc" give "Bearer
                // abc".
                builder.header("Authorization", "${token.tokenType} ${token.accessToken}")

                chain.proceed(builder.build())
            } ?: run {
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

                chain.proceed(newRequest)
            }
        }
    }

    companion object {
        private val TAG = AuthorizationHeaderInterceptor::class.java.simpleName
    }
}
