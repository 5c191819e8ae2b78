/*
 * Sets up the application process: onCreate stores the singleton, starts analytics, lifecycle and
 * vendor SDKs, and ends by starting Koin with the shared modules plus two local ones that expose
 * this app, the API manager, image and Swogo base URLs and some view models. Later base-class
 * callbacks continue the setup. onConfigurationReady builds services that need remote config
 * values, and onLaunchComplete opens MainActivity. setUser and logout reset the address, wishlist,
 * save-for-later and cart LiveData to null so their observers start from empty state.
 */
package telrirel.com.beautycard.app

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.TypeAdapterFactory
import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiManager
import com.gartetra.gandalf.GandalfManager
import com.gartetra.gandalf.ResponseState
import com.gartetra.gandalf.model.PageGandalf
import com.gartetra.makeup.common.ArwenManager
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.powerreviews.PowerReviews
import com.gartetra.powerreviews.PowerReviewsConfiguration
import com.gartetra.swogo.SwogoRepository
import com.gartetra.swogo.SwogoViewModel
import com.gartetra.swogo.network.analytics.swogoAnalyticsModule
import com.gartetra.swogo.swogoModule
import com.quantummetric.instrument.QuantumMetric
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import telrirel.com.beautycard.BeautyCardApp
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.bloomreachModule
import telrirel.com.beautycard.app.insider.InsiderManager2
import telrirel.com.beautycard.app.onetrust.OneTrustManager
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.main.checkout.CheckoutStepPaymentViewModel
import telrirel.com.beautycard.main.di.ApiManagerQualifier
import telrirel.com.beautycard.main.di.dataModule
import telrirel.com.beautycard.main.di.domainModule
import telrirel.com.beautycard.main.di.koinModule
import telrirel.com.beautycard.main.di.networkModule
import telrirel.com.beautycard.main.di.viewModelsModule
import telrirel.com.beautycard.main.product.ProductDetailViewModel
import telrirel.com.beautycard.main.product.review.ReviewService
import telrirel.com.beautycard.main.vip.VipUtils
import telrirel.com.beautycard.manager.AppManager
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.genericSDApp
import telrirel.com.beautycard.manager.ext.saveForLaterManager
import telrirel.com.beautycard.manager.ext.wishListManager
import telrirel.com.beautycard.neolane.NeolaneRegistrar
import telrirel.com.beautycard.utils.getAppVersionName

class SDApp : GenericSDApp() {
    /**
     * Exposes apiManager under ApiManagerQualifier, and registers this object a second time bound
     * to Application so a request for Application resolves to the same instance.
     */
    private val appModule: Module = module {
        single<ApiManager>(ApiManagerQualifier) { apiManager }
        single { this@SDApp } bind Application::class
    }

    /**
     * Lazy, so ConfigReader is queried when a Koin definition first resolves the value, not when
     * the app object is constructed.
     */
    private val swogoBaseUrl: String by lazy {
        ConfigReader.getStringConfig(SDConfigKey.SwogoBaseUrl)
    }

    private val imageBaseUrl: String by lazy {
        ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl)
    }

    /**
     * The bare String single means an unqualified String request in the started graph receives the
     * Swogo base URL, so another unqualified String definition would collide with it.
     */
    private val swogoManager = module {
        single { this@SDApp as ConsumerApp }
        single { SwogoRepository(get(), imageBaseUrl) }
        single<String> { swogoBaseUrl }
        viewModel { SwogoViewModel(get(), imageBaseUrl) }
        viewModel { ProductDetailViewModel(get()) }
        viewModel { CheckoutStepPaymentViewModel() }
    }

    /**
     * Created eagerly with the application object, unlike the lazy managers below.
     */
    val reviewService = ReviewService()

    val appManager: AppManager by lazy { AppManager.getInstance() }

    val oneTrustManager: OneTrustManager by lazy { OneTrustManager(this) }

    /**
     * Stays null until onConfigurationReady runs, so user changes before then skip device
     * registration.
     */
    var neolaneManager: NeolaneRegistrar? = null
        private set

    /**
     * The callback receives the Boolean result reported by the banner UI.
     */
    fun showOneTrust(activity: AppCompatActivity, oneTrustCallback: (Boolean) -> Unit) {
        oneTrustManager.showBannerUi(activity, oneTrustCallback = oneTrustCallback)
    }

    fun showOneTrustPreferences(activity: AppCompatActivity) {
        oneTrustManager.showPreferenceCenterUi(activity)
    }

    override fun isSandbox() = BeautyCardApp.SANDBOX

    override fun isFirebaseEnabled() = false

    override fun getEncryptionKey() = "YOUR_16_CHAR_KEY"

    override fun getAppKey() = "6.12.4"

    override fun getVersionCode() = 100818

    override fun onCreate() {
        // Assigned before super.onCreate so anything the base class runs during startup can
        // already call getInstance(); the lateinit property would throw otherwise.
        instance = this
        super.onCreate()

        FBRemoteConfig.getInstance().fetchAndActivate()

        Analytics.setUserProperty("app_type", "installed")

        BazaarVoiceSetup.configure()

        // Initialize Insider SDK
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle())
        InsiderManager2.initInsider()

        // QuantumMetric
        val quantumMetricAPIKEY = "YOUR_QUANTUM_METRIC_API_KEY"
        QuantumMetric.initialize("YOUR_QUANTUM_METRIC_SUBSCRIPTION", quantumMetricAPIKEY, this).start()

        // Only takes effect when a version checker already exists; with null nothing happens.
        versionChecker?.dialogShowing = true

        // Koin starts last, so its definitions can only be resolved after every step above has
        // run.
        startKoin {
            androidLogger()
            androidContext(this@SDApp)
            modules(
                appModule,
                dataModule,
                domainModule,
                networkModule,
                viewModelsModule,
                koinModule,
                swogoModule,
                swogoAnalyticsModule,
                swogoManager,
                bloomreachModule
            )
        }
    }

    override fun logout() {
        // Base logout runs first, then local VIP preferences and cached manager data are cleared.
        super.logout()
        VipUtils.clearVipPreferences(applicationContext)
        addressManager.addressLiveData.value = null
        wishListManager.wishlistLiveData.value = null
        saveForLaterManager.wishlist.value = null
        cartManager.cartLiveData.value = null
        checkoutManager.clear()
    }

    /**
     * The LiveData value is cast without a check and may be null when the home page has not
     * loaded, in which case clearing orderDetail is skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setUser(user: User?) {
        super.setUser(user)
        val livePropertyState =
            GandalfManager.getInstance().homePageLiveData.value as ResponseState<PageGandalf>?
        livePropertyState?.orderDetail = null
        InsiderManager2.updateInsiderUser(user)
        // The card number is null when there is no user or no loyalty information, and the call is
        // skipped entirely while neolaneManager is still null.
        neolaneManager?.registerIfChanged(this, user?.loyaltyInformation?.cardNumber)
        // Requested after orderDetail is cleared, so the refreshed page is not combined with the
        // previous user's order detail.
        GandalfManager.getInstance().refreshHomePage()
        cartManager.cartLiveData.value = null
        addressManager.addressLiveData.value = null
        wishListManager.wishlistLiveData.value = null
        saveForLaterManager.wishlist.value = null
    }

    /**
     * appManager.initialize is also called from onConfigurationReady, so both paths reach it.
     */
    override fun onLaunchComplete() {
        genericSDApp.isMaintenanceShown = false
        val intent = Intent(applicationContext, MainActivity::class.java)
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity; CLEAR_TOP brings an existing MainActivity forward and closes
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        appManager.initialize()
    }

    override fun onConfigurationReady() {
        // The consent SDK is initialized before the base class handles the ready configuration.
        oneTrustManager.initSdk()
        super.onConfigurationReady()
        appManager.initialize()

        // Register the device with Neolane
        val integrationKey = ConfigReader.getStringConfig(SDConfigKey.NeolaneIntegrationKey)
        val marketingHost = ConfigReader.getStringConfig(SDConfigKey.NeolaneMarketingHost)
        val trackingHost = ConfigReader.getStringConfig(SDConfigKey.NeolaneTrackingHost)
        // The device is registered right after the registrar is built; setUser can then
        // re-register via registerIfChanged.
        neolaneManager = NeolaneRegistrar(integrationKey,
                marketingHost, trackingHost).also {
            it.registerDevice(this)
        }

        // Built from the app version name and two URLs read from the configuration.
        MakeUpSettingsManager.instance.arwenManager = ArwenManager(
                this,
                getAppVersionName().toString(),
                ConfigReader.getStringConfig(SDConfigKey.ArwenUrl),
                ConfigReader.getStringConfig(SDConfigKey.SelverelPlacementUrl))

        // Initialize PowerReviews SDK, on the service hosts the configuration gives (the SDK's defaults otherwise)
        val hosts = PowerReviewsConfiguration()
        // ifEmpty falls back per host: an empty read URL in the config yields the default
        // readBaseUrl of a fresh PowerReviewsConfiguration, while the write and media hosts can
        // still come from the config.
        val readBaseUrl = ConfigReader.getStringConfig(SDConfigKey.PowerReviewsReadBaseUrl).ifEmpty { hosts.readBaseUrl }
        val writeBaseUrl = ConfigReader.getStringConfig(SDConfigKey.PowerReviewsWriteBaseUrl).ifEmpty { hosts.writeBaseUrl }
        val cloudinaryBaseUrl = ConfigReader.getStringConfig(SDConfigKey.PowerReviewsCloudinaryBaseUrl).ifEmpty { hosts.cloudinaryBaseUrl }
        // Both branches use the same three hosts, and isSandbox() chooses only which set of keys
        // and merchant identifiers is used.
        PowerReviews.setConfiguration(if (isSandbox()) PowerReviewsConfiguration(
            readBaseUrl, writeBaseUrl, cloudinaryBaseUrl,
            readApiKey = "YOUR_POWERREVIEWS_READ_API_KEY_SANDBOX",
            merchantId = "YOUR_POWERREVIEWS_MERCHANT_ID_SANDBOX",
            writeApiKey = "YOUR_POWERREVIEWS_WRITE_API_KEY_SANDBOX",
            mediaHostingPresetCode = "YOUR_MEDIA_HOSTING_PRESET_SANDBOX"
        ) else PowerReviewsConfiguration(
            readBaseUrl, writeBaseUrl, cloudinaryBaseUrl,
            readApiKey = "YOUR_POWERREVIEWS_READ_API_KEY_PRODUCTION",
            merchantId = "YOUR_POWERREVIEWS_MERCHANT_ID_PRODUCTION",
            writeApiKey = "YOUR_POWERREVIEWS_WRITE_API_KEY_PRODUCTION",
            mediaHostingPresetCode = "YOUR_MEDIA_HOSTING_PRESET_PRODUCTION"
        ))
    }

    /**
     * Touching appManager here creates it through its lazy delegate if nothing has done so yet.
     */
    override fun getTypeAdapterFactories(): List<TypeAdapterFactory> =
            listOf(appManager.componentRegistry)

    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        // The cart is synced after the base class has handled the app moving to the background.
        cartManager.syncCartInBackground()
    }

    companion object {
        /**
         * Renames the property getter on the JVM so it does not clash with the explicit
         * getInstance() function below.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: SDApp
            private set

        /**
         * JvmStatic lets Java call SDApp.getInstance(); calling it before onCreate assigns
         * instance throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
