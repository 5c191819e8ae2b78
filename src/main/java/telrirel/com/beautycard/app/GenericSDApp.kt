/*
 * Application class that fills in the networking and session callbacks ConsumerApp asks for: an
 * API error handler, token error and token-changed handlers, OkHttp interceptors and request
 * headers. The handlers are built once in init, exposed through overriding getters, and each logs
 * an event through PushTokenManager.trackSession before doing its own work. A 503 response opens
 * the maintenance page, and a failed token response clears stored credentials and logs out on the
 * main thread. The class also watches the process lifecycle to report when the app goes to the
 * background.
 */
package telrirel.com.beautycard.app

import android.content.Intent
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.akamai.botman.CYFMonitor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.app.Hooks
import com.gartetra.asw.consumer2.lang.locale.SupportedLocale
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.utils.CredentialStore
import com.gartetra.utils.TextUpdater
import com.quantummetric.instrument.QuantumMetric
import dev.b3nedikt.restring.Restring
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.app.analytics.ProductSource
import telrirel.com.beautycard.app.maintenance.MaintenancePageActivity
import telrirel.com.beautycard.manager.PushTokenManager
import telrirel.com.beautycard.manager.ext.getAppContext
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getUserController
import telrirel.com.resources.BuildConfig
import telrirel.com.resources.StringResources

open class GenericSDApp : ConsumerApp(), DefaultLifecycleObserver {

    companion object {
        /**
         * The Java getter is renamed so that it does not clash with the getInstance() function
         * below; reading either before onCreate throws UninitializedPropertyAccessException.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: GenericSDApp

        @JvmStatic
        fun getInstance() = instance
    }

    val productEntries = mutableMapOf<String, Triple<Long?, String?, ProductSource>>()

    /**
     * This is final and assigned in init, so subclasses cannot replace the wrapper that logs and
     * syncs the user before the base handler runs.
     */
    final override val onUserUpdated: (User?) -> Unit

    /**
     * Written only by setUser; since it is set with value, writes must happen on the main thread.
     */
    val userLiveData2: MutableLiveData<User?> = MutableLiveData()

    var isMaintenanceShown = false
    lateinit var textUpdater: TextUpdater

    private val apiErrorHandler: (request: Request, response: Response?, throwable: Throwable?) -> Unit
    private val _tokenErrorHandler: (response: ApiResponse<Token?, retrofit2.Response<Token?>>?) -> Unit
    private val _tokenChangedHandler: (token: Token?) -> Unit
    /**
     * The QuantumMetric interceptor is created once, so every read of interceptors returns this
     * same list.
     */
    private val _interceptors: List<Interceptor> = listOf(
        QuantumMetric.getOkHttp3Interceptor()
    )

    init {
        // With no response, response?.code.toString() logs the string "null" and the 503 check
        // fails, so transport errors never open the maintenance page.
        apiErrorHandler = { request, response, throwable ->
            PushTokenManager.trackSession(
                "onApiError", parameters = mapOf(
                    ParametersKey.HTTP_URL_REQUEST to request.url
                        .toString(),
                    ParametersKey.HTTP_RESPONSE_STATUS to response?.code
                        .toString(),
                    ParametersKey.HTTP_RESPONSE_ERROR to throwable?.message
                )
            )
            val showMaintenancePage = response?.code == 503
            if (!isMaintenanceShown && showMaintenancePage) {
                // The flag is set before the activity starts, so further 503s arriving in parallel
                // do not stack more maintenance pages until something resets it.
                isMaintenanceShown = true
                startActivity(Intent(applicationContext, MaintenancePageActivity::class.java).apply {
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }

        onUserUpdated = {
            PushTokenManager.trackSession(
                "onUserUpdated", parameters = mapOf(
                    ParametersKey.CUSTOMER_ID to it?.customerId
                )
            )
            if (it?.customerId != getAuthManager().userLiveData
                    .value?.customerId
            ) {
                // Runs only when the customer id differs from the auth manager's current user, and
                // null against null counts as equal. The base handler below runs in every case.
                // The user arrives on a network thread; setUser sets LiveData values, so it runs on the main thread.
                androidx.core.content.ContextCompat.getMainExecutor(this).execute { setUser(it) }
            }
            super<ConsumerApp>.onUserUpdated.invoke(it)
        }

        // A null response logs status "null" and skips the logout, because null == false is false;
        // only a response that reports unsuccessful, for example a 401, clears credentials.
        _tokenErrorHandler = {
            val integer = it?.getResponse()?.code()
            PushTokenManager.trackSession(
                "onLoginWithCredentials", parameters = mapOf(
                    ParametersKey.HTTP_RESPONSE_STATUS to integer.toString(),
                    ParametersKey.HTTP_RESPONSE_ERROR to it?.getErrorMessage()
                )
            )
            if (it?.isSuccessful() == false) {
                // Credentials are cleared at once on the calling thread, while logout is queued,
                // so the stored login is gone before logout runs.
                CredentialStore.clearCredentials(this)
                // The token response arrives on a network thread; logout sets LiveData values, so it runs on the main thread.
                androidx.core.content.ContextCompat.getMainExecutor(this).execute { logout() }
            }
        }

        // After logging, the base handler still runs, so token storage behaviour stays with
        // ConsumerApp.
        _tokenChangedHandler = {
            PushTokenManager.trackSession(
                "onTokenChanged", parameters = mapOf(
                    // the access token itself is masked before tracking
                    ParametersKey.API_TOKEN to it?.accessToken?.let { "***" }.toString(),
                    ParametersKey.API_TOKEN_TYPE to it?.tokenAuthType?.name
                )
            )
            super<ConsumerApp>.tokenChangedHandler.invoke(it)
        }
    }


    override fun onCreate() {
        // The instance is assigned before super.onCreate, so getInstance() already works in
        // anything the base setup calls.
        instance = this
        super<ConsumerApp>.onCreate()
        // This runs after the base onCreate, so it overrides any environment the base chose.
        currentEnvironment = Environments.EnglishUk.value
        // onConfigurationReady reads textUpdater, so configuration must not become ready before
        // this line or the lateinit access throws.
        textUpdater = TextUpdater(this)
        CYFMonitor.initialize(this)
        // The process-wide observer makes onStop fire only when the whole app leaves the
        // foreground, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        PushTokenManager.fetchPushToken()

        try {
            // Creating a WebView can throw when the system WebView is missing or updating; the
            // error is recorded to Crashlytics instead of crashing startup.
            WebView(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onConfigurationReady() {
        super.onConfigurationReady()
        textUpdater.getUpdatedStrings(this)
    }

    override fun isOptionalFeatureEnabled(): Boolean {
        return false
    }

    override fun getResources(): android.content.res.Resources {
        val resources = super.getResources()
        // Every resource lookup goes through Restring, so strings it holds replace the bundled
        // ones.
        return Restring.getResources(applicationContext, resources)
    }

    override fun getAppKey(): String {
        TODO("Not yet implemented")
    }

    override fun getVersionCode(): Int {
        TODO("Not yet implemented")
    }

    open val isDebugLoggingEnabled: Boolean
        get() = false

    open fun onLaunchComplete() {}

    open fun onUserLoaded() {
        PushTokenManager.trackSession("onUserLoaded")
    }

    /**
     * The block runs synchronously and only when logged in; otherwise it is dropped, not deferred.
     */
    fun whenUserLoggedIn(block: () -> Unit) {
        if (getAuthManager().isLoggedIn()) block()
    }

    open fun logout() {
        PushTokenManager.trackSession("logout")
        getUserController().logout(getAppContext())
    }

    open fun setUser(user: User?) {
        userLiveData2.value = user
    }

    override val tokenErrorHandler: (response: ApiResponse<Token?, retrofit2.Response<Token?>>?) -> Unit
        get() = this._tokenErrorHandler

    override val tokenChangedHandler: (Token?) -> Unit
        get() = this._tokenChangedHandler

    override val interceptors: List<Interceptor>
        get() = _interceptors

    open fun onAppBackgrounded() {
    }

    override fun onStop(owner: LifecycleOwner) {
        onAppBackgrounded()
    }

    /**
     * The ready listener is registered as is; removeHooks needs the same instance to unregister
     * it.
     */
    fun addHooks(listener: Hooks) = addReadyListener(listener)

    fun removeHooks(listener: Hooks) = removeReadyListener(listener)

    /**
     * Headers sent with both API and OAuth requests.
     */
    fun createRequestHeaders(endpoint: String?, method: String?): Map<String, String> {
        // Endpoint and method are ignored, so every request gets the same two headers, with sensor
        // data fetched fresh on each call.
        return mapOf(
            "User-Agent" to userAgent,
            "x-acf-sensor-data" to CYFMonitor.getSensorData()
        )
    }

    /**
     * For example, app name "App", key "k1" and SDK 34 give "App/k1 (Android/34)".
     */
    val userAgent: String
        /**
         * Get the request `User-Agent` header value
         */
        get() = getString(StringResources.app_name) + '/' + getAppKey() + " (Android/" + Build.VERSION.SDK_INT + ')'

    override val errorHandler: (request: Request, response: Response?, throwable: Throwable?) -> Unit
        get() = apiErrorHandler

    override val requestHeaders: ((endpoint: String?, method: String?) -> Map<String, String>)?
        get() = ::createRequestHeaders

    /**
     * Both header hooks point at the same function, so any header added there is sent through
     * both.
     */
    override val extraHeaders: ((endpoint: String?, method: String?) -> Map<String, String>)?
        get() = ::createRequestHeaders

    /**
     * BazaarVoiceSetup reads this to choose staging or production.
     */
    override fun isSandbox(): Boolean = BuildConfig.SANDBOX

    open fun isLightVersion(): Boolean = BuildConfig.LIGHT_VERSION

    /** A light build's customers hold a digital light card. */
    fun isDigitalLight(): Boolean = isLightVersion()

    override fun isFirebaseEnabled(): Boolean = false

    override val supportedEnvironments: MutableList<SupportedLocale>
        get() {
        // A new list is built on each access, one locale per Environments entry, in declaration
        // order.
        return Environments.values().map { it.value }.toMutableList()
    }

    override fun getEncryptionKey(): String {
        TODO("Not yet implemented")
    }

}
