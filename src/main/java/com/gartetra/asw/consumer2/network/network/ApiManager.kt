/*
 * Builds three service registries on one base URL, each with its own chain of OkHttp interceptors,
 * and hands out controllers that wrap services taken from them. Construction first initializes the
 * interceptor and token-holder fields, then the init block calls initServices, which reads the URL
 * and language lambdas and fills the three lateinit containers. One Token is kept in five places:
 * four interceptors or authenticators plus the authentication handler. updateToken writes it to
 * all five, and it is also the invalidation callback given to those components, so a token change
 * from any of them reaches the rest. Controllers are created fresh on every call, and most read
 * from apiContainer, whose client has the full chain.
 */
package com.gartetra.asw.consumer2.network.network

import android.content.Context
import com.google.gson.TypeAdapterFactory
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.auth.AuthInvalidationInterceptor
import com.gartetra.asw.consumer2.network.network.auth.AuthTokenGateInterceptor
import com.gartetra.asw.consumer2.network.network.auth.AuthenticationHandler
import com.gartetra.asw.consumer2.network.network.auth.AuthorizationHeaderInterceptor
import com.gartetra.asw.consumer2.network.network.auth.HeaderInterceptor
import com.gartetra.asw.consumer2.network.network.auth.LoggingInterceptor
import com.gartetra.asw.consumer2.network.network.auth.TokenAuthenticator
import com.gartetra.asw.consumer2.network.network.calls.ApiCallErrorInterceptor
import com.gartetra.asw.consumer2.network.network.calls.LanguageHeaderInterceptor
import com.gartetra.asw.consumer2.network.network.controller.AddressController
import com.gartetra.asw.consumer2.network.network.controller.CartController
import com.gartetra.asw.consumer2.network.network.controller.CategoriesController
import com.gartetra.asw.consumer2.network.network.controller.ComponentController
import com.gartetra.asw.consumer2.network.network.controller.ConsentController
import com.gartetra.asw.consumer2.network.network.controller.ForgottenPasswordController
import com.gartetra.asw.consumer2.network.network.controller.FormController
import com.gartetra.asw.consumer2.network.network.controller.GenericController
import com.gartetra.asw.consumer2.network.network.controller.LoyaltyController
import com.gartetra.asw.consumer2.network.network.controller.MarketplaceController
import com.gartetra.asw.consumer2.network.network.controller.OrderController
import com.gartetra.asw.consumer2.network.network.controller.PageController
import com.gartetra.asw.consumer2.network.network.controller.PaymentDetailsController
import com.gartetra.asw.consumer2.network.network.controller.ProductController
import com.gartetra.asw.consumer2.network.network.controller.ProductInterestsController
import com.gartetra.asw.consumer2.network.network.controller.ServiceHolder
import com.gartetra.asw.consumer2.network.network.controller.StoreController
import com.gartetra.asw.consumer2.network.network.controller.UserController
import com.gartetra.asw.consumer2.network.network.controller.WishlistController
import com.gartetra.asw.consumer2.network.network.services.ServiceFactory
import com.gartetra.asw.consumer2.network.network.services.ServiceRegistry
import com.gartetra.asw.consumer2.network.network.services.ServiceTypes
import com.gartetra.asw.consumer2.network.services.AddressApi
import com.gartetra.asw.consumer2.network.services.CartService
import com.gartetra.asw.consumer2.network.services.CatalogService
import com.gartetra.asw.consumer2.network.services.CategoryProductService
import com.gartetra.asw.consumer2.network.services.ConfigurationService
import com.gartetra.asw.consumer2.network.services.ConsentService
import com.gartetra.asw.consumer2.network.services.ForgottenPasswordService
import com.gartetra.asw.consumer2.network.services.FormService
import com.gartetra.asw.consumer2.network.services.NavigationService
import com.gartetra.asw.consumer2.network.services.LoyaltyService
import com.gartetra.asw.consumer2.network.services.StoreService2
import com.gartetra.asw.consumer2.network.services.OrderService
import com.gartetra.asw.consumer2.network.services.PageService
import com.gartetra.asw.consumer2.network.services.PaymentDetailsService
import com.gartetra.asw.consumer2.network.services.ProductInterestService
import com.gartetra.asw.consumer2.network.services.ProductApi
import com.gartetra.asw.consumer2.network.services.StoreService
import com.gartetra.asw.consumer2.network.services.UserService
import com.gartetra.asw.consumer2.network.services.WishlistService
import com.gartetra.asw.consumer2.utils.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * baseUrl
 * Just the url without any properties. The url preferably ends with an /
 *
 * onApiCallError:
 * A lambda that gets called when ApiManager encounters an error while calling an api.
 *
 * applicationTypeAdapters:
 * if you have specific classes you'd like to map from the API, define their TypeAdapterFactory here.
 *
 */
public class ApiManager(
    private val baseUrl: () -> String,
    private val baseSiteId: () -> String,
    private val apiVersion: () -> String,
    private val language: () -> String?,
    oAuthManager: OAuthManager,
    private val onFormFetched: ((String, String) -> Unit)? = null,
    private val onCredentials: ((Credentials?) -> Unit)? = null,
    private val onUserUpdated: ((User?) -> Unit)? = null,
    private val onTokenChanged: ((Token?) -> Unit)? = null,
    private val onInvalidateToken: () -> Unit,
    onLoginWithCredentials: ((ApiResponse<Token?, retrofit2.Response<Token?>>) -> Unit)? = null,
    apiManagerType: ApiManagerType,
    onApiCallError: ((Request, Response?, Throwable?) -> Unit)? = null,
    private val applicationTypeAdapters: List<TypeAdapterFactory>? = null,
    private val customNetworkInterceptors: List<Interceptor> = emptyList(),
    requestAppHeaders: ((String, String) -> Map<String, String>)? = null,
    private val context: Context,
    private val encryptedKey: String,
    /**
     * Use [Level.BASIC] if very basic logging is ok.
     * Use [Level.BODY] if it is okay to display headers and response body in logs
     * Default is [Level.BODY]
     *  @see [HttpLoggingInterceptor.Level]
     */
    private val debugHttpLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
) {
    /**
     * Looks up the user service in apiContainer and forwards the constructor callbacks. The
     * caller's onInvalidateToken goes only to this controller, while the auth components get
     * updateToken instead. A missing or wrongly typed registry entry makes the as cast throw
     * rather than return null.
     */
    fun createUserController(): UserController {
        val userService = apiContainer.services[ServiceTypes.USER_SERVICE] as UserService
        return UserController(
            userService,
            onCredentialsChanged = onCredentials,
            onUserUpdated = onUserUpdated,
            onTokenChanged = onTokenChanged,
            onInvalidateToken = onInvalidateToken
        )
    }

    fun createWishlistController(): WishlistController {
        val wishlistService = apiContainer.services[ServiceTypes.WISHLIST_SERVICE] as WishlistService
        return WishlistController(wishlistService)
    }

    companion object {}

    /**
     * Assigned only in createServices, which the init block runs, so all three are set once
     * construction finishes. Each initServices call replaces them, and controllers made before
     * that keep the service objects they were given.
     */
    lateinit var authContainer: ServiceRegistry
    lateinit var apiContainer: ServiceRegistry
    lateinit var genericContainer: ServiceRegistry

    /**
     * Every registry is built from this same list, so any type a create method looks up must
     * appear here or its cast fails.
     */
    private val serviceTypes = listOf(
        ServiceTypes.ADDRESS_SERVICE,
        ServiceTypes.CART_SERVICE,
        ServiceTypes.CATALOG_SERVICE,
        ServiceTypes.CATEGORY_PRODUCT_SERVICE,
        ServiceTypes.CMS_COMPONENT_SERVICE,
        ServiceTypes.CONFIGURATION_SERVICE,
        ServiceTypes.CURRENCY_SERVICE,
        ServiceTypes.CONSENT_SERVICE,
        ServiceTypes.COUNTRY_SERVICE,
        ServiceTypes.CUSTOMER_GROUP_SERVICE,
        ServiceTypes.FORGOTTEN_PASSWORD_SERVICE,
        ServiceTypes.FORM_SERVICE,
        ServiceTypes.NAVIGATION_SERVICE,
        ServiceTypes.PROMOTION_SERVICE,
        ServiceTypes.VOUCHER_SERVICE,
        ServiceTypes.LOYALTY_SERVICE,
        ServiceTypes.NOTIFICATION_SERVICE,
        ServiceTypes.ORDER_SERVICE,
        ServiceTypes.PAGE_SERVICE,
        ServiceTypes.PAYMENT_DETAILS_SERVICE,
        ServiceTypes.TOKEN_SERVICE,
        ServiceTypes.PRODUCT_SERVICE,
        ServiceTypes.PRODUCT_INTEREST_SERVICE,
        ServiceTypes.GIFT_CARD_SERVICE,
        ServiceTypes.STORE_SERVICE,
        ServiceTypes.USER_SERVICE,
        ServiceTypes.WISHLIST_SERVICE,
        ServiceTypes.LANGUAGE_SERVICE,
        ServiceTypes.STORE_SERVICE_2,
        ServiceTypes.MENU_SERVICE,
    )

    /**
     * These fields must stay above the init block. Kotlin runs property initializers and init
     * blocks in source order, so moving them below would make createServices add null interceptors
     * to the clients.
     */
    private val authenticationHandler = AuthenticationHandler(
        apiManagerType, onLoginWithCredentials = onLoginWithCredentials, onInvalidateToken = { updateToken(it) })
    private val loggingInterceptor = LoggingInterceptor()
    /**
     * tokenRefresher and apiCallErrorHandler are the only interceptors added to all three clients,
     * so token gating and error reporting apply to every container.
     */
    private val tokenRefresher = AuthTokenGateInterceptor(oAuthManager, authenticationHandler)
    private val oAuthTokenHandler = AuthorizationHeaderInterceptor(oAuthManager, authenticationHandler)
    /**
     * Registered with authenticator() on apiContainer's client only, so OkHttp consults it for 401
     * responses there and nowhere else.
     */
    private val tokenAuthenticator = TokenAuthenticator(oAuthManager, authenticationHandler = authenticationHandler, onInvalidateToken = { updateToken(it) })
    private val token403Authenticator = AuthInvalidationInterceptor(oAuthManager, authenticationHandler, onInvalidateToken = { updateToken(it) })

    private val languageSetter = LanguageHeaderInterceptor()
    private val apiCallErrorHandler = ApiCallErrorInterceptor(onApiCallError)
    private val appHeadersInterceptor = HeaderInterceptor(requestAppHeaders)

    /**
     * Marks the current token as invalidated in every holder without replacing it. apply returns
     * the same object, so a holder whose token is null stays null. When all holders share the
     * instance set by updateToken, the flag is simply set on that one object five times.
     */
    public fun invalidateTokens() {
        oAuthTokenHandler.token = oAuthTokenHandler.token?.apply { tokenInvalidated = true }
        tokenAuthenticator.token = tokenAuthenticator.token?.apply { tokenInvalidated = true }
        token403Authenticator.token = token403Authenticator.token?.apply { tokenInvalidated = true }
        tokenRefresher.token = tokenRefresher.token?.apply { tokenInvalidated = true }

        authenticationHandler.token = authenticationHandler.token?.apply { tokenInvalidated = true }
    }

    /**
     * languageSetter sits only in apiContainer's client, so this changes those calls alone. The
     * next initServices overwrites it with the language lambda's value.
     */
    public fun setLanguage(language: String?) {
        languageSetter.language = language
    }

    /**
     * Keeps the five token holders in step. It is passed as the invalidation callback to the
     * authentication handler, TokenAuthenticator and AuthInvalidationInterceptor, so any of them
     * can push a new or null token to all five.
     */
    fun updateToken(token: Token?) {
        oAuthTokenHandler.token = token
        tokenAuthenticator.token = token
        token403Authenticator.token = token
        tokenRefresher.token = token
        authenticationHandler.token = token
    }

    init {
        initServices()
    }

    /**
     * The lambdas are read again on every call, so changes to base URL, version, site or language
     * take effect only when this runs. Each run rebuilds all three containers.
     */
    fun initServices() {
        // Nothing is inserted between baseUrl() and apiVersion(), so the base URL must carry its
        // own trailing slash. For example, "x/", "v2" and "s1" give "x/v2/s1/", while "x", "v2"
        // and "s1" give "xv2/s1/".
        createServices(
            "${baseUrl()}${apiVersion()}/${baseSiteId()}/",
            language()
        )
    }

    /**
     *  Each call to this method OVERWRITES every existing service container.
     */
    private fun createServices(baseUrl: String, language: String?) {
        // Set before the clients are built, so calls through the new containers start with the
        // lambda's current language, discarding any earlier setLanguage value.
        languageSetter.language = language

        // OkHttp runs application interceptors in the order they are added. Logging therefore sees
        // each request first, then the authorization header, token gate and 403 handling, then
        // language and error reporting, with app headers innermost.
        apiContainer = ServiceFactory.createServiceRegistry(
            baseUrl,
            serviceTypes,
            customizeOkHttpClient = {
                it.addInterceptor(loggingInterceptor)
                it.addInterceptor(oAuthTokenHandler)
                it.addInterceptor(tokenRefresher)
                it.addInterceptor(token403Authenticator)
                it.addInterceptor(languageSetter)
                it.addInterceptor(apiCallErrorHandler)
                it.addInterceptor(appHeadersInterceptor)
                it.authenticator(tokenAuthenticator)
            },
            typeAdapterFactories = applicationTypeAdapters,
            customNetworkInterceptors = customNetworkInterceptors,
            debugHttpLogLevel = debugHttpLogLevel
            )

        // Same token handling and error reporting as apiContainer, but without logging, language,
        // app headers or the 401 authenticator.
        authContainer = ServiceFactory.createServiceRegistry(
            baseUrl,
            serviceTypes,
            customizeOkHttpClient = {
                it.addInterceptor(oAuthTokenHandler)
                it.addInterceptor(tokenRefresher)
                it.addInterceptor(token403Authenticator)
                it.addInterceptor(tokenRefresher)
                it.addInterceptor(apiCallErrorHandler)
            },
            typeAdapterFactories = applicationTypeAdapters,
            customNetworkInterceptors = customNetworkInterceptors,
            debugHttpLogLevel = debugHttpLogLevel
        )

        // Only the token gate and error reporting are added; there is no authorization header
        // interceptor. Of the create methods shown, only createGenericController reads from this
        // container.
        genericContainer = ServiceFactory.createServiceRegistry(
            baseUrl,
            serviceTypes,
            customizeOkHttpClient = {
                it.addInterceptor(tokenRefresher)
                it.addInterceptor(apiCallErrorHandler)
            },
            typeAdapterFactories = applicationTypeAdapters,
            customNetworkInterceptors = customNetworkInterceptors,
            debugHttpLogLevel = debugHttpLogLevel
        )
    }

    fun createAddressController(): AddressController {
        val addressService = apiContainer.services[ServiceTypes.ADDRESS_SERVICE] as AddressApi
        return AddressController(addressService)
    }

    /**
     * Unlike the other controllers, the cart controller also receives the Android context and
     * encryptedKey.
     */
    fun createCartController(): CartController {
        val cartService = apiContainer.services[ServiceTypes.CART_SERVICE] as CartService
        return CartController(
            cartService,
            context = context,
            encryptedKey = encryptedKey
        )
    }

    /**
     * Returns a plain ServiceHolder around the catalog service rather than a dedicated controller
     * type.
     */
    fun createCatalogController(): ServiceHolder {
        val catalogService = apiContainer.services[ServiceTypes.CATALOG_SERVICE] as CatalogService
        return ServiceHolder(catalogService)
    }

    fun createCategoriesController(): CategoriesController {
        val categoryService = apiContainer.services[ServiceTypes.CATEGORY_PRODUCT_SERVICE] as CategoryProductService
        return CategoriesController(categoryService)
    }

    /**
     * The component controller is built on the CONFIGURATION_SERVICE entry, not
     * CMS_COMPONENT_SERVICE.
     */
    fun createComponentController(): ComponentController {
        val componentService = apiContainer.services[ServiceTypes.CONFIGURATION_SERVICE] as ConfigurationService
        return ComponentController(componentService)
    }

    fun createConsentController(): ConsentController {
        val consentService = apiContainer.services[ServiceTypes.CONSENT_SERVICE] as ConsentService
        return ConsentController(consentService)
    }

    fun createForgottenPasswordController(): ForgottenPasswordController {
        val forgottenPasswordService =
            apiContainer.services[ServiceTypes.FORGOTTEN_PASSWORD_SERVICE] as ForgottenPasswordService
        return ForgottenPasswordController(forgottenPasswordService)
    }

    fun createFormController(): FormController {
        val formService = apiContainer.services[ServiceTypes.FORM_SERVICE] as FormService
        return FormController(formService, onFormFetched = onFormFetched)
    }

    /**
     * Reads from genericContainer, so navigation calls run without the logging, language,
     * authorization header and app header interceptors and without the 401 authenticator.
     */
    fun createGenericController(): GenericController {
        val navigationService =
            genericContainer.services[ServiceTypes.NAVIGATION_SERVICE] as NavigationService
        return GenericController(navigationService)
    }

    fun createLoyaltyController(): LoyaltyController {
        val loyaltyService = apiContainer.services[ServiceTypes.LOYALTY_SERVICE] as LoyaltyService
        return LoyaltyController(loyaltyService)
    }

    fun createMarketplaceController(): MarketplaceController {
        // storeService2 maps to StoreService2, not StoreService. Keep this entry paired with
        // the class it is cast to.
        val storeService2 = apiContainer.services[ServiceTypes.STORE_SERVICE_2] as StoreService2
        return MarketplaceController(storeService2)
    }

    fun createOrderController(): OrderController {
        val orderService = apiContainer.services[ServiceTypes.ORDER_SERVICE] as OrderService
        return OrderController(orderService)
    }

    fun createPageController(): PageController {
        val pageService = apiContainer.services[ServiceTypes.PAGE_SERVICE] as PageService
        return PageController(pageService)
    }

    fun createPaymentDetailsController(): PaymentDetailsController {
        val paymentDetailsService =
            apiContainer.services[ServiceTypes.PAYMENT_DETAILS_SERVICE] as PaymentDetailsService
        return PaymentDetailsController(paymentDetailsService)
    }

    fun createProductController(): ProductController {
        val productService = apiContainer.services[ServiceTypes.PRODUCT_SERVICE] as ProductApi
        return ProductController(productService)
    }

    fun createProductInterestsController(): ProductInterestsController {
        val productInterestService =
            apiContainer.services[ServiceTypes.PRODUCT_INTEREST_SERVICE] as ProductInterestService
        return ProductInterestsController(productInterestService)
    }

    /**
     * Uses the STORE_SERVICE entry cast to StoreService; the marketplace controller uses the
     * separate STORE_SERVICE_2 entry.
     */
    fun createStoreController(): StoreController {
        val storeService = apiContainer.services[ServiceTypes.STORE_SERVICE] as StoreService
        return StoreController(storeService)
    }
}
