/*
 * Bootstraps the Android application: optionally starts Firebase with Play Integrity App Check,
 * picks a SupportedLocale environment, restores the saved user and observes the
 * ConfigurationManager state flows. Config values feed two lazily built OAuthManager and
 * ApiManager pairs, one default and one guest. The token, credential and user callbacks handed to
 * those managers write to CredentialStore and push the results back into the managers or
 * userLiveData. Setting currentEnvironment rebuilds the FormStore. Once config is loaded, a change
 * of country also wipes stored credentials and tokens and reconfigures the managers. refreshTokens
 * then loads the stored tokens, marks the app ready and notifies the registered Hooks, retrying a
 * few times if config is not yet available.
 */
package com.gartetra.asw.consumer2.app

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.ConfigKey
import com.gartetra.asw.consumer2.FormStore
import com.gartetra.asw.consumer2.app.versioning.VersionChecker
import com.gartetra.asw.consumer2.lang.findSupportedLocale
import com.gartetra.asw.consumer2.lang.locale.LocaleHelper
import com.gartetra.asw.consumer2.lang.locale.SupportedLocale
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiManager
import com.gartetra.asw.consumer2.network.network.ApiManagerType
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.utils.CredentialStore
import com.gartetra.asw.consumer2.utils.Credentials
import com.gartetra.asw.consumer2.utils.ListenerRegistry
import com.gartetra.common.config.ConfigurationManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Main [Application] for Consumer apps.
 *
 * Some of the main tasks include:
 * - Setup various APIs and services
 * - Manage different environments
 * - Handle locale changes so everything downstream is consistent
 */
abstract class ConsumerApp: Application() {

    /**
     * As with any lateinit property, reading instance before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object: ConsumerAppCompanion<ConsumerApp>(){
        // Consumer app singleton instance; its JVM getter is renamed so that it does not clash with
        // getInstance() of ConsumerAppCompanion.
        @get:JvmName("instanceValue")
        lateinit var instance: ConsumerApp
    }

    // Currently selected environment
    var currentEnvironment: SupportedLocale? = null
        set(value) {
            // The field is stored before applyEnvironment runs because that method builds the form
            // path from currentEnvironment rather than from its argument; assigning null stores
            // null and applies nothing.
            field = value
            if(value != null) applyEnvironment(value)
        }

    //########## Configuration ##########//
    // Supported environments
    abstract val supportedEnvironments: List<SupportedLocale>

    /**
     * Passed to ConfigurationManager as its appKey.
     */
    abstract fun getAppKey(): String

    /**
     * Passed to ConfigurationManager as contextVersionCode.
     */
    abstract fun getVersionCode(): Int

    /**
     * Gates Firebase initialization and App Check installation in onCreate.
     */
    abstract fun isFirebaseEnabled(): Boolean

    open fun isSandbox(): Boolean = false

    open fun isOptionalFeatureEnabled(): Boolean = false

    /**
     * Handed to ConfigurationManager as flavorName, so a sandbox build gets "Sandbox" and any
     * other build gets null.
     */
    open val environmentName: String?
        get() = if(isSandbox()) "Sandbox" else null

    /**
     * The same key is passed to every CredentialStore secure read and write in this class and to
     * all four managers.
     */
    abstract fun getEncryptionKey(): String

    // Configuration
    val configurationManager by lazy{
        // Built on first access, normally while onCreate assigns currentEnvironment, because
        // applyEnvironment calls hasSupportedConfig; startFirstInit begins loading as soon as the
        // instance exists.
        ConfigurationManager(
            appContext = this,
            encryptionKey = getEncryptionKey(),
            customConfigFileName = configFileName,
            contextVersionCode = getVersionCode(),
            appKey = getAppKey(),
            flavorName = environmentName
        ).apply { startFirstInit() }
    }

    // Configuration file name
    open val configFileName = "config.json"

    //########### Context & Language ##########//
    // Localized context
    var localizedContext: Context? = null

    var applicationLocale: Locale = Locale.getDefault()

    // Read config values for the current environment
    open val useLang = true

    // Used to resolve the environment on startup
    open val useSystemLocale = true

    //########## Utils ##########//
    // Gson
    private val gson = Gson()

    // Online form manager
    val formsPath = "forms"
    /**
     * Only applyEnvironment assigns this, so it stays unset until a non-null environment has been
     * applied, and the default ApiManager's onFormFetched would throw before then.
     */
    lateinit var formManager: FormStore

    // Live data of logged in user
    val userLiveData = MutableLiveData<User>()

    // Ready boolean to mark App configuration & managers are ready
    private var ready = false

    /**
     * Listeners are notified by refreshTokens once tokens are loaded; addReadyListener also calls
     * late registrants directly.
     */
    private val listeners = ListenerRegistry<Hooks>()

    // Main-thread coroutine scope used to observe the configuration state
    private val scope = MainScope()

    // Check for app upgrades
    var versionChecker: VersionChecker? = null

    //########## App Actions ##########//
    fun <T> getConfigValue(configKey: ConfigKey, useLang: Boolean): T {
        // Both branches force non-null with !!, so a missing key throws NullPointerException,
        // which refreshTokens treats as "not set up yet" and retries.
        return if (useLang)
                getLocalizedConfig<T>(configKey)!!
            else
                configurationManager.getConfigValue<T>(configKey)!!
    }

    fun <T> getLocalizedConfig(key: ConfigKey): T{
        // The value is read from the node named by the current environment's configKey, so with no
        // environment the !! throws NullPointerException.
        return configurationManager.getNodeValue(key.name, currentEnvironment?.configKey!!)
    }

    fun <T> getStoredValue(key: String): T = configurationManager.getValue(key)

    /**
     * The enum constant's name is used as the lookup key.
     */
    fun <T, E: Enum<E>> getEnumConfig(configKey: E): T = configurationManager.getValue(configKey.name)

    fun <T> getNodeValue(key: String, node: String): T = configurationManager.getNodeValue(key, node)

    /**
     * Called by the state collector in onCreate each time the config state becomes Loaded.
     */
    open fun onConfigurationReady() {
        refreshTokens()
    }

    /**
     * Called by the state collector each time the config state becomes Ready; it does nothing by
     * default.
     */
    open fun onConfigurationIdle() {}

    /**
     * The country is read before the selection below is applied or saved, so the later comparison
     * sees the country in effect before this call. The forms folder becomes formsPath plus the
     * current environment's localeTag, for example "forms/" followed by that tag.
     */
    open fun applyEnvironment(supportedEnvironment: SupportedLocale){
        val currentCountry = LocaleHelper.resolveLocale(this).country

        // Either apply the locale to a new context or only save the selection
        if(supportedEnvironment.isOverrideLocale)
            // When overriding, the localized context comes from applyLocale; otherwise the choice
            // is only saved and localizedContext keeps its previous value.
            localizedContext = LocaleHelper.applyLocale(this, supportedEnvironment.lang, supportedEnvironment.country)
        else
            LocaleHelper.saveSelection(this, supportedEnvironment.lang, supportedEnvironment.country)

        // Refresh form manager
        formManager = FormStore(this, "$formsPath/${currentEnvironment?.localeTag}")

        // This can be called without an initialized App config, so only continue once the config is loaded
        if(hasSupportedConfig()){

            // A different country means a different account space: stored credentials and both
            // tokens are wiped, managers are reconfigured for the new config, tokens are reloaded
            // from the emptied store and the saved user is cleared.
            if(currentCountry != supportedEnvironment.country){
                // We should make sure all previous account's data is cleared up
                CredentialStore.clearCredentials(this)
                CredentialStore.clearLoginToken(this)
                CredentialStore.clearGuestToken(this)

                // Reload managers and request new tokens
                reloadManagers()
                // This runs after reloadManagers so the tokens go to services rebuilt with the new
                // environment's values.
                refreshTokens()

                // Clear up User data
                onUserUpdated(null)
            }else
                apiManager.setLanguage(supportedEnvironment.code)

            // Re-post the current user so observers refresh
            if(currentCountry == supportedEnvironment.country) userLiveData.postValue(userLiveData.value)
        }
    }

    // Checks for app upgrades manually
    open fun checkForUpdates(){
        // The manual check only runs while the version checker reports its dialog as showing; it
        // passes the store URL and the Versions list cast to a list of Gson maps.
        if(versionChecker?.dialogShowing == true){
            versionChecker?.checkVersion(
                configurationManager.versionConfig?.getStringValue("AppStoreURL"),
                configurationManager.versionConfig?.getList("Versions") as ArrayList<LinkedTreeMap<String, Any>>?
            )
        }
    }

    /**
     * A listener added after readiness is called immediately, so a late registrant never misses
     * onReady.
     */
    fun addReadyListener(listener: Hooks){
        listeners.addListener(listener)
        if(ready) listener.onReady()
    }

    fun removeReadyListener(listener: Hooks){
        listeners.removeListener(listener)
    }

    /**
     * Same as hasSupportedConfig: true only in the Ready or Loaded states.
     */
    fun hasConfigLoaded(): Boolean{
        return hasSupportedConfig()
    }

    //########## Token Management ##########//
    open val errorHandler: ((request: Request, response: Response?, error: Throwable?) -> Unit)? = null

    /**
     * Given to both OAuthManagers as requestAppHeaders.
     */
    open val requestHeaders: ((key:String, value:String) -> Map<String, String>)? = null

    /**
     * Given to both ApiManagers as requestAppHeaders, separately from requestHeaders.
     */
    open val extraHeaders: ((key:String, value:String) -> Map<String, String>)? = null

    // Token error handler
    open val tokenErrorHandler: ((ApiResponse<Token?, retrofit2.Response<Token?>>?) -> Unit)? = null

    // Custom Gson type adapter factories
    open fun getTypeAdapterFactories(): List<TypeAdapterFactory>? = null

    // Use to add custom interceptors to HTTP requests
    open val interceptors: List<Interceptor> = emptyList()

    // Log Levels
    open val logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY

    // Adds a new expiration date to the token
    private fun Token?.withExpiration(): Token? {
        // The expiry is computed from the current time plus expiresIn seconds. For example,
        // expiresIn 3600 gives one hour from now, and a null expiresIn gives now. A null token is
        // returned unchanged.
        val now = Calendar.getInstance().apply { time = Date() }
        now.add(Calendar.SECOND, this?.expiresIn ?: 0)
        this?.expirationDate = now.time

        return this
    }

    /**
     * Each new login token gets an expiry stamp and is persisted before it is handed to the
     * default ApiManager. The same handler is given to both oauthManager and apiManager.
     */
    open val tokenChangedHandler: ((Token?) -> Unit) = { token ->
        val updatedToken = token.withExpiration()
        CredentialStore.saveLoginToken(
            this,
            updatedToken
        )
        apiManager.updateToken(updatedToken)
    }

    /**
     * This is the guest counterpart of tokenChangedHandler: it stamps the token, saves it as the
     * guest token and updates guestApiManager.
     */
    open val onGuestTokenChanged: ((Token?) -> Unit) = { token ->
        val updatedToken = token.withExpiration()
        CredentialStore.saveGuestToken(
            this,
            updatedToken
        )
        guestApiManager.updateToken(updatedToken)
    }

    open val onInvalidateToken: (() -> Unit) = { apiManager.invalidateTokens() }

    open val onInvalidateGuestToken: (() -> Unit) = { guestApiManager.invalidateTokens() }

    /**
     * A partial update is merged with what is stored. For example, username "a" with a null
     * password and a stored password "p" saves Credentials("a", "p"). When both fields are set or
     * both are null, the incoming value is saved as given, including a null object.
     */
    open val onCredentialsChanged: ((Credentials?) -> Unit) = { credentials ->
        val storedCredentials = CredentialStore.loadCredentials(this, getEncryptionKey())

        val updatedCredentials =
            when {
                credentials?.username != null && credentials.password == null ->
                    Credentials(credentials.username, storedCredentials?.password)
                credentials?.password != null && credentials.username == null ->
                    Credentials(storedCredentials?.username, credentials.password)
                else -> credentials
            }

        // Save the updated credentials
        CredentialStore.saveCredentials(this, updatedCredentials, getEncryptionKey())
    }

    /**
     * A non-null user is saved as encrypted JSON and the stored cart GUID key is removed; null
     * deletes the saved user. postValue lets this be called from any thread.
     */
    open val onUserUpdated: ((User?) -> Unit) = { user ->
        if(user != null){
            CredentialStore.saveSecureString(this, "asw_consumer_key_user", gson.toJson(user), getEncryptionKey())
            CredentialStore.removeKey(this, "asw_consumer_key_cart_guid")
        }else {
            CredentialStore.clearUserKey(this)
        }

        userLiveData.postValue(user)
    }

    // Login Manager
    val oauthManager: OAuthManager by lazy {
        // Config values are read once at construction; reloadManagers pushes new values through
        // reconfigure. Only this manager receives onCredentialsChanged.
        OAuthManager(
            baseUrl = getConfigValue(ConfigKey.ApiBaseUrl, useLang),
            baseSiteId = getConfigValue(ConfigKey.BaseSiteId, useLang),
            clientId = getConfigValue(ConfigKey.ClientIdKey, useLang),
            clientSecret = getConfigValue(ConfigKey.ClientSecret, useLang),
            onTokenChanged = tokenChangedHandler,
            onCredentials = onCredentialsChanged,
            encryptedKey = getEncryptionKey(),
            context = this,
            apiManagerType = ApiManagerType.DEFAULT,
            customNetworkInterceptors = this.interceptors,
            onApiCallError = errorHandler,
            requestAppHeaders = requestHeaders
        )
    }

    // Guest Login Manager
    val guestOAuthManager by lazy {
        // This is the guest login manager: it is built from the same config keys but has no
        // credentials callback and reports tokens through onGuestTokenChanged.
        OAuthManager(
            baseUrl = getConfigValue(ConfigKey.ApiBaseUrl, useLang),
            baseSiteId = getConfigValue(ConfigKey.BaseSiteId, useLang),
            clientId = getConfigValue(ConfigKey.ClientIdKey, useLang),
            clientSecret = getConfigValue(ConfigKey.ClientSecret, useLang),
            onTokenChanged = onGuestTokenChanged,
            encryptedKey = getEncryptionKey(),
            context = this,
            apiManagerType = ApiManagerType.GUEST,
            customNetworkInterceptors = this.interceptors,
            onApiCallError = errorHandler,
            requestAppHeaders = requestHeaders
        )
    }

    /**
     * The main API Manager.
     * This will be initialized with a custom [oauthManager]
     * */
    val apiManager: ApiManager by lazy {
        // baseUrl, site, version and language are lambdas, so they are evaluated when the manager
        // asks for them and follow environment changes without rebuilding.
        ApiManager(baseUrl = { getConfigValue(ConfigKey.ApiBaseUrl, useLang) },
            baseSiteId = { getConfigValue(ConfigKey.BaseSiteId, useLang) },
            apiVersion = { getConfigValue(ConfigKey.ApiVersion, useLang) },
            language = { currentEnvironment?.code },
            oAuthManager = oauthManager,
            onFormFetched = { formId, formContent -> formManager.saveForm(formId, formContent) },
            onCredentials = onCredentialsChanged,
            onUserUpdated = onUserUpdated,
            onTokenChanged = tokenChangedHandler,
            onInvalidateToken = onInvalidateToken,
            onLoginWithCredentials = tokenErrorHandler,
            apiManagerType = ApiManagerType.DEFAULT,
            onApiCallError = errorHandler,
            applicationTypeAdapters = getTypeAdapterFactories(),
            customNetworkInterceptors = interceptors,
            requestAppHeaders = extraHeaders,
            context = this,
            encryptedKey = getEncryptionKey(),
            debugHttpLogLevel = logLevel,
        )
    }

    // Guest API manager. This will use a [guestOAuthManager]
    val guestApiManager: ApiManager by lazy {
        // This is the guest API manager: unlike apiManager it gets no form, credential or user
        // callbacks, so fetched forms and user updates from it are not persisted here.
        ApiManager(baseUrl = { getConfigValue(ConfigKey.ApiBaseUrl, useLang) },
            baseSiteId = { getConfigValue(ConfigKey.BaseSiteId, useLang) },
            apiVersion = { getConfigValue(ConfigKey.ApiVersion, useLang) },
            language = { currentEnvironment?.code },
            oAuthManager = guestOAuthManager,
            onTokenChanged = onGuestTokenChanged,
            onInvalidateToken = onInvalidateGuestToken,
            onLoginWithCredentials = tokenErrorHandler,
            apiManagerType = ApiManagerType.GUEST,
            onApiCallError = errorHandler,
            applicationTypeAdapters = getTypeAdapterFactories(),
            customNetworkInterceptors = interceptors,
            requestAppHeaders = extraHeaders,
            context = this,
            encryptedKey = getEncryptionKey(),
            debugHttpLogLevel = logLevel,
        )
    }

    // Reconfigures the login managers and reinitializes the consumer and guest api services
    fun reloadManagers() {

        // The OAuth managers are reconfigured before initServices so the rebuilt services use the
        // new values; touching these lazies here builds them if needed.
        oauthManager.reconfigure(
            baseUrl = getConfigValue(ConfigKey.ApiBaseUrl, useLang),
            baseSiteId = getConfigValue(ConfigKey.BaseSiteId, useLang),
            clientId = getConfigValue(ConfigKey.ClientIdKey, useLang),
            clientSecret = getConfigValue(ConfigKey.ClientSecret, useLang)
        )

        guestOAuthManager.reconfigure(
            baseUrl = getConfigValue(ConfigKey.ApiBaseUrl, useLang),
            baseSiteId = getConfigValue(ConfigKey.BaseSiteId, useLang),
            clientId = getConfigValue(ConfigKey.ClientIdKey, useLang),
            clientSecret = getConfigValue(ConfigKey.ClientSecret, useLang)
        )

        // Both API managers rebuild their services after the login managers are reconfigured.
        apiManager.initServices()
        guestApiManager.initServices()
    }

    // Number of delayed retries of refreshTokens
    private var restartCount: Int = 0

    // Updates access tokens from storage
    fun refreshTokens(){
        // The outer try only catches NullPointerException to schedule a retry. Each inner catch
        // rethrows NullPointerException to it and, for any other failure such as unparsable JSON,
        // deletes that stored token. When nothing is stored, Gson's fromJson of a null string
        // yields null, so updateToken receives null.
        try {
            try {
                // Obtains saved login token from local storage
                val loginToken = gson.fromJson(CredentialStore.getLoginToken(this), Token::class.java)

                // Save token to API Manager
                apiManager.updateToken(loginToken)
            } catch (e: NullPointerException) {
                // This is rethrown so missing configuration is retried rather than deleting the
                // stored token.
                throw e
            } catch (e: Exception) {
                CredentialStore.clearLoginToken(this)
            }

            try {
                // Obtains guest token from local storage and save to the API Manager
                val guestToken = gson.fromJson(CredentialStore.getGuestToken(this), Token::class.java)
                guestApiManager.updateToken(guestToken)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Exception) {
                CredentialStore.clearGuestToken(this)
            }

            // Reached only when neither token step threw NullPointerException; the count resets so
            // a later failure gets fresh retries.
            ready = true
            listeners.forEachListener { listener -> listener.onReady() }
            restartCount = 0
        }catch (ex: NullPointerException){
            // Something was not set up yet, try again a bit later
            if(restartCount <= 3) Handler(Looper.getMainLooper())
                .postDelayed({
                    restartCount++
                    refreshTokens() }, 500)

        }
    }

    /**
     * Both Ready and Loaded count as having usable config.
     */
    fun hasSupportedConfig(): Boolean =
        configurationManager.state.value == ConfigurationManager.State.Ready ||
            configurationManager.state.value == ConfigurationManager.State.Loaded

    //########## App Actions ##########//
    override fun onCreate() {

        // Initialize firebase
        if (isFirebaseEnabled()){
            // Firebase is started before App Check is installed with the Play Integrity provider
            // factory.
            Firebase.initialize(this)
            Firebase.appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        }

        versionChecker = VersionChecker(this)

        // Initialize instance
        instance = this

        // Find locale based on new contract
        currentEnvironment = findSupportedLocale(useSystemLocale)

        // Setup user
        userLiveData.setValue(gson.fromJson(
            CredentialStore.getSecureString(this, "asw_consumer_key_user", getEncryptionKey()), User::class.java
        ))

        // The framework callback runs after instance, the environment and the saved user are set.
        // The user comes from the encrypted JSON, or null when nothing is stored.
        super.onCreate()

        // Add observable to make sure all environment managers are properly setup
        scope.launch {
            // The collector runs on the main thread. If config was not loaded when the environment
            // was applied above, reaching Loaded here calls onConfigurationReady, which by default
            // loads the tokens.
            configurationManager.state.collect { state ->
                if (state == ConfigurationManager.State.Loaded) onConfigurationReady()
                else if (state == ConfigurationManager.State.Ready) onConfigurationIdle()
            }
        }

        // Handle app upgrades
        scope.launch {
            // An update check runs each time the version state reaches Loaded.
            configurationManager.versionState.collect { state ->
                if (state == ConfigurationManager.State.Loaded) checkForUpdates()
            }
        }
    }
}
