/*
 * Runs the API layer's token handling against an in-process HTTP server. setUp starts a server
 * with two endpoints: the token endpoint records each grant and hands out a "fresh" token, and the
 * user endpoint accepts only that token. It then wires an OAuthManager and an ApiManager to the
 * server through one shared onTokenChanged callback. tokenGrants and userAuthHeaders record, in
 * order, what reached the server, and the tests compare them. tokenHolders lets a test register
 * its own receivers of new tokens.
 */
package com.gartetra.asw.consumer2.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.oauth.TokenAuthType
import com.gartetra.asw.consumer2.network.network.ApiManager
import com.gartetra.asw.consumer2.network.network.ApiManagerType
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.network.network.auth.AuthenticationHandler
import com.gartetra.asw.consumer2.network.network.auth.TokenAuthenticator
import com.gartetra.asw.consumer2.network.network.services.ServiceTypes
import com.gartetra.asw.consumer2.network.services.UserService
import com.gartetra.asw.consumer2.utils.CredentialStore
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * The token rules the API calls rest on: on a 401 the authenticator invalidates the token and sends
 * the request again with a refreshed one; an expired token is refreshed before the request goes
 * out. (The API registry's first interceptor logs to Crashlytics, which needs an initialised
 * FirebaseApp, so the 401 case runs the authenticator on a client of its own and the expiry case
 * uses the registry without that interceptor.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenHandlingTest {

    private lateinit var server: HttpServer
    /**
     * The server's handler threads append to these lists while the test thread reads them, hence
     * the synchronized wrappers.
     */
    private val tokenGrants = Collections.synchronizedList(mutableListOf<String>())
    private val userAuthHeaders = Collections.synchronizedList(mutableListOf<String?>())
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var apiManager: ApiManager
    private lateinit var oAuthManager: OAuthManager
    /**
     * Extra receivers that onTokenChanged calls with each new token; the 401 test registers its
     * handler and authenticator here so a refreshed token reaches them.
     */
    private val tokenHolders = mutableListOf<(Token?) -> Unit>()

    @Before
    fun setUp() {
        // A small local API: the token endpoint hands out "fresh" tokens, the user endpoint only
        // accepts them.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Splits the form-encoded body into a decoded map. limit = 2 keeps any '=' inside a value,
        // and a refresh with r1 is recorded as "refresh_token:r1". A missing field is looked up as
        // null and recorded as the text "null".
        server.createContext("/authorizationserver/oauth/token") { ex ->
            val form = ex.requestBody.readBytes().decodeToString().split("&").associate {
                val (k, v) = it.split("=", limit = 2); k to URLDecoder.decode(v, "UTF-8")
            }
            tokenGrants += form["grant_type"] + ":" + form["refresh_token"]
            val body = """{"access_token":"fresh","token_type":"bearer","refresh_token":"r2","expires_in":3600,"tokenAuthType":"USER"}"""
            ex.responseHeaders.add("Content-Type", "application/json")
            // The length given is the character count, which equals the byte count here because
            // the body is plain ASCII.
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        // Any header other than exactly "bearer fresh" gets a 401 with an invalid-token error,
        // including a missing header, which is recorded as null.
        server.createContext("/occ/v2/site/users/current") { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization")
            userAuthHeaders += auth
            val (code, body) = if (auth == "bearer fresh") 200 to """{"uid":"anna@example.com","customerId":"c1"}"""
            else 401 to """{"errors":[{"type":"InvalidTokenError","message":"Invalid access token"}]}"""
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // Port 0 lets the system pick a free port, so the base URL is built from the bound address
        // after start.
        val base = "http://localhost:${server.address.port}/"
        // As ConsumerApp does: a new token gets its expiry date, is stored and handed to the API
        // manager.
        val onTokenChanged: (Token?) -> Unit = { token ->
            token?.expirationDate = Date(System.currentTimeMillis() + (token?.expiresIn ?: 0) * 1000L)
            CredentialStore.saveLoginToken(context, token)
            apiManager.updateToken(token)
            tokenHolders.forEach { it(token) }
        }
        // Both managers share onTokenChanged, so a token obtained by either is dated, stored and
        // pushed to the ApiManager. With expires_in 3600 from the server, its expiry lands one
        // hour after receipt.
        oAuthManager = OAuthManager(
            baseUrl = base, baseSiteId = "site", clientId = "mobile_android", clientSecret = "secret",
            onTokenChanged = onTokenChanged, encryptedKey = "0123456789abcdef", context = context,
            apiManagerType = ApiManagerType.DEFAULT
        )
        // onInvalidateToken refers to apiManager inside its own initialiser. This works because
        // the lambda reads the lateinit property only when it is called, after the assignment has
        // finished.
        apiManager = ApiManager(
            baseUrl = { base }, baseSiteId = { "site" }, apiVersion = { "occ/v2" }, language = { "en" },
            oAuthManager = oAuthManager, onTokenChanged = onTokenChanged, onInvalidateToken = { apiManager.invalidateTokens() },
            apiManagerType = ApiManagerType.DEFAULT, context = context, encryptedKey = "0123456789abcdef"
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Builds a USER token with refresh token "r1" whose expiry is now plus the given seconds. A
     * negative count gives a token already expired: -60 gives one that expired a minute ago.
     */
    private fun userToken(access: String, expiresInSeconds: Int) = Token(
        accessToken = access, tokenType = "bearer", refreshToken = "r1", expiresIn = expiresInSeconds,
        tokenAuthType = TokenAuthType.USER,
        expirationDate = Calendar.getInstance().apply { time = Date(); add(Calendar.SECOND, expiresInSeconds) }.time
    )

    @Test
    fun a401RefreshesTheTokenAndRetriesTheRequest() {
        // The stale token is stored and set on both auth objects. Its refresh token r1 is what the
        // server should see in the one refresh grant.
        val stale = userToken("stale", 3600)
        CredentialStore.saveLoginToken(context, stale)
        // handler and authenticator refer to each other through updateToken, so they are lateinit
        // and the lambda reads them only when called, after both exist.
        lateinit var handler: AuthenticationHandler
        lateinit var authenticator: TokenAuthenticator
        val updateToken: (Token?) -> Unit = { handler.token = it; authenticator.token = it }
        handler = AuthenticationHandler(ApiManagerType.DEFAULT, onLoginWithCredentials = null, onInvalidateToken = updateToken)
        authenticator = TokenAuthenticator(oAuthManager, handler, updateToken)
        // With updateToken registered, onTokenChanged passes a refreshed token to the handler and
        // the authenticator, and the interceptor then reads it for the retry.
        tokenHolders += updateToken
        updateToken(stale)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = authenticator.token
                // authenticator.token is read on every attempt. The first send therefore carries
                // "bearer stale", and the retry after the refresh carries "bearer fresh".
                chain.proceed(chain.request().newBuilder().header("Authorization", "${token?.tokenType} ${token?.accessToken}").build())
            }
            .authenticator(authenticator)
            .build()

        val response = client.newCall(
            Request.Builder().url("http://localhost:${server.address.port}/occ/v2/site/users/current").build()
        ).execute()

        // Trace: stale gets a 401, the authenticator refreshes once with r1, and the retried call
        // gets 200. Along the way the stale token must have been marked invalidated.
        assertEquals(200, response.code)
        assertEquals(listOf("bearer stale", "bearer fresh"), userAuthHeaders.toList())
        assertEquals(listOf("refresh_token:r1"), tokenGrants.toList())
        assertTrue(stale.tokenInvalidated)
    }

    @Test
    fun a403WithNoNewTokenHandsBackTheReadableErrorResponse() {
        // No refresh token, and the token endpoint refuses a new one: the request is not sent again.
        server.removeContext("/authorizationserver/oauth/token")
        // Both contexts are replaced: the token endpoint now answers 400 with no body, and the
        // user endpoint always answers 403.
        server.createContext("/authorizationserver/oauth/token") { ex -> ex.sendResponseHeaders(400, -1); ex.close() }
        server.removeContext("/occ/v2/site/users/current")
        server.createContext("/occ/v2/site/users/current") { ex ->
            val body = """{"errors":[{"type":"ForbiddenError"}]}"""
            ex.sendResponseHeaders(403, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        // The token goes straight to the ApiManager and has no refresh token, so nothing is
        // available to refresh it with.
        apiManager.updateToken(userToken("valid", 3600).copy(refreshToken = null))

        val response = runBlocking {
            (apiManager.authContainer.services[ServiceTypes.USER_SERVICE] as UserService).getUser("current")
        }

        // The 403 comes back as a response, not an exception, and its error body is still
        // readable.
        assertEquals(403, response.code())
        assertEquals("""{"errors":[{"type":"ForbiddenError"}]}""", response.errorBody()?.string())
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheRequest() {
        // The token expired 60 seconds ago. The server should therefore see one refresh grant with
        // r1 and then a single user request, which carries "bearer fresh".
        val expired = userToken("old", -60)
        CredentialStore.saveLoginToken(context, expired)
        apiManager.updateToken(expired)

        val response = runBlocking {
            (apiManager.authContainer.services[ServiceTypes.USER_SERVICE] as UserService).getUser("current")
        }

        assertEquals(200, response.code())
        assertEquals("anna@example.com", response.body()?.uid)
        assertEquals(listOf("bearer fresh"), userAuthHeaders.toList())
        assertEquals(listOf("refresh_token:r1"), tokenGrants.toList())
    }
}
