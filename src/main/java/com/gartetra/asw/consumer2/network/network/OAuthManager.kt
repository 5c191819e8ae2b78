/*
 * Obtains OAuth tokens from a Retrofit TokenService, but returns the stored token instead when it
 * is still valid and force is false. Construction builds a service registry whose HTTP client gets
 * the error interceptor, then the header interceptor, plus any custom interceptors. reconfigure
 * rebuilds that registry for a new base URL, site and client. Each token call runs on a
 * one-at-a-time dispatcher. Successful network results go to onTokenChanged, and logins also go to
 * onCredentials.
 */
package com.gartetra.asw.consumer2.network.network

import android.content.Context
import com.gartetra.asw.consumer2.network.extension.isExpired
import com.gartetra.asw.consumer2.network.extension.isGuest
import com.gartetra.asw.consumer2.network.extension.isGuestExpired
import com.gartetra.asw.consumer2.network.extension.isUserExpired
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.auth.HeaderInterceptor
import com.gartetra.asw.consumer2.network.network.calls.ApiCallErrorInterceptor
import com.gartetra.asw.consumer2.network.network.calls.callNetworkBlocking
import com.gartetra.asw.consumer2.network.network.ext.getStoredRefreshToken
import com.gartetra.asw.consumer2.network.network.ext.getStoredToken
import com.gartetra.asw.consumer2.network.network.services.ServiceFactory
import com.gartetra.asw.consumer2.network.network.services.ServiceRegistry
import com.gartetra.asw.consumer2.network.network.services.ServiceTypes
import com.gartetra.asw.consumer2.network.services.TokenService
import com.gartetra.asw.consumer2.utils.Credentials
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Request
import retrofit2.Response

@Suppress("unused", "MemberVisibilityCanBePrivate")
class OAuthManager(
    baseUrl: String,
    baseSiteId: String,
    clientId: String,
    clientSecret: String,
    private val onTokenChanged: ((Token?) -> Unit)? = null,
    private val onCredentials: ((Credentials) -> Unit)? = null,
    val encryptedKey: String,
    val context: Context,
    val apiManagerType: ApiManagerType,
    private val customNetworkInterceptors: List<Interceptor> = emptyList(),
    onApiCallError: ((Request, okhttp3.Response?, Throwable?) -> Unit)? = null,
    requestAppHeaders: ((String, String) -> Map<String, String>)? = null
) {

    /**
     * These are mutable copies of the constructor values so that reconfigure can replace them, and
     * each token request reads them when it runs.
     */
    private var siteId: String = baseSiteId
    private var clientId: String = clientId
    private var clientSecret: String = clientSecret

    /**
     * Assigned by createServices from init and replaced by reconfigure; oAuthService looks the
     * service up on every access, so requests always use the latest registry.
     */
    private lateinit var apiContainer: ServiceRegistry

    // Single-threaded so token requests never run concurrently
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * apiCallErrorHandler is added before appHeadersInterceptor, so it sees the request first and
     * any error raised further down the chain.
     */
    private val apiCallErrorHandler = ApiCallErrorInterceptor(onApiCallError)
    private val appHeadersInterceptor = HeaderInterceptor(requestAppHeaders)

    /**
     * Must stay below apiCallErrorHandler and appHeadersInterceptor, because initializers run in
     * order and createServices hands both to the HTTP client.
     */
    init {
        createServices(baseUrl, customNetworkInterceptors)
    }

    private fun createServices(
        baseUrl: String,
        customNetworkInterceptors: List<Interceptor>
    ) {
        // Only TOKEN_SERVICE is registered, which the cast in oAuthService depends on, and the
        // same two interceptor instances are attached again on each rebuild.
        apiContainer = ServiceFactory.createServiceRegistry(
            baseUrl = baseUrl,
            serviceTypes = listOf(
                ServiceTypes.TOKEN_SERVICE
            ),
            customizeOkHttpClient = {
                it.addInterceptor(apiCallErrorHandler)
                it.addInterceptor(appHeadersInterceptor)
            },
            customNetworkInterceptors = customNetworkInterceptors
        )
    }

    /**
     * A registry without a TOKEN_SERVICE entry would make this cast throw.
     */
    private val oAuthService: TokenService
        get() = apiContainer.services[ServiceTypes.TOKEN_SERVICE] as TokenService

    /**
     * For example, a stored token that isn't guest-expired is returned as a synthetic success with
     * no request, while force = true or an expired or absent token sends the guest request
     * instead.
     */
    suspend fun getGuestToken(force: Boolean = false): ApiResponse<Token, Response<Token>> = withContext(dispatcher) {
        getStoredToken()?.let {
            if (!it.isGuestExpired() && !force) {
                return@withContext ApiResponse<Token, Response<Token>>().apply {
                    response = Response.success(it)
                }
            }
        }
        // onTokenChanged fires only on a successful HTTP status and receives body(), which can be
        // null.
        return@withContext callNetworkBlocking {
            oAuthService.getGuestToken(clientId, clientSecret, siteId).execute().also {
                if (it.isSuccessful) onTokenChanged?.invoke(it.body())
            }
        }
    }

    suspend fun getLoggedUserToken(username: String, password: String, force: Boolean = false): ApiResponse<Token, Response<Token>> = withContext(dispatcher) {
        // A stored guest token or an expired one forces a login request; the cached path ignores
        // username and password, so only force makes new credentials reach the server.
        getStoredRefreshToken()?.let {
            if (!it.isExpired() && !it.isGuest() && !force) {
                return@withContext ApiResponse<Token, Response<Token>>().apply {
                    response = Response.success(getStoredRefreshToken())
                }
            }
        }
        return@withContext callNetworkBlocking {
            oAuthService.getLoggedUserToken(clientId, clientSecret, username, password, siteId).execute().also {
                if (it.isSuccessful) {
                    // Credentials are reported before the new token, and only when the login
                    // succeeds.
                    onCredentials?.invoke(Credentials(username, password))
                    onTokenChanged?.invoke(it.body())
                }
            }
        }
    }

    suspend fun getRefreshToken(refreshToken: String, force: Boolean = false): ApiResponse<Token, Response<Token>> = withContext(dispatcher) {
        // Unlike getLoggedUserToken, this check uses isUserExpired, and the request is sent only
        // when force is true or that check returns true.
        if (getStoredRefreshToken()?.isUserExpired() != true && !force) {
            return@withContext ApiResponse<Token, Response<Token>>().apply {
                response = Response.success(getStoredRefreshToken())
            }
        }
        return@withContext callNetworkBlocking {
            // The caller's refreshToken is sent, not the stored one that the cache check
            // inspected.
            oAuthService.getRefreshToken(clientId, clientSecret, refreshToken, siteId).execute().also {
                if (it.isSuccessful) onTokenChanged?.invoke(it.body())
            }
        }
    }


    /**
     * Changes only the URL, site and client credentials; callbacks, custom interceptors,
     * encryptedKey and apiManagerType keep their constructed values.
     */
    fun reconfigure(baseUrl: String, baseSiteId: String, clientId: String, clientSecret: String) {
        this.siteId = baseSiteId
        this.clientId = clientId
        this.clientSecret = clientSecret
        createServices(baseUrl, customNetworkInterceptors)
    }
}
