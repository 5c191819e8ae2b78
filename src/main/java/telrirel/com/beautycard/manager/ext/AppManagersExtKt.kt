/*
 * Provides global accessors for the application object and its manager singletons. Each manager is
 * fetched through a private lazy holder, so its getInstance call happens on the first getter call
 * and the result is reused after that. The app manager is read from getApp().appManager, so the
 * application instance must be available before getAppManager is first called. The later getters
 * hand back the same-named values directly, without caching.
 */
package telrirel.com.beautycard.manager.ext

import android.content.Context
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.manager.AddressManager
import telrirel.com.beautycard.manager.AppManager
import telrirel.com.beautycard.manager.CartManager
import telrirel.com.beautycard.manager.CheckoutManager
import telrirel.com.beautycard.manager.SaveForLaterManager
import telrirel.com.beautycard.manager.StoreCheckoutManager
import telrirel.com.beautycard.manager.StoreLocatorManager
import telrirel.com.beautycard.manager.StoresManager
import telrirel.com.beautycard.manager.WishListManager

// LAZY VARIABLEs
private val appLazy = lazy { SDApp.getInstance() }
/**
 * Kotlin's default lazy is synchronized, so each getInstance below runs at most once even under
 * concurrent first calls.
 */
private val cartManagerLazy = lazy { CartManager.getInstance() }
private val checkoutManagerLazy = lazy { CheckoutManager.getInstance() }
private val storeLocatorManagerLazy = lazy { StoreLocatorManager.getInstance() }
private val storeCheckoutManagerLazy = lazy { StoreCheckoutManager.getInstance() }
private val addressManagerLazy = lazy { AddressManager.getInstance() }
private val wishListManagerLazy = lazy { WishListManager.getInstance() }
private val saveForLaterManagerLazy = lazy { SaveForLaterManager.getInstance() }
/**
 * Captured once: if the app later replaces its appManager, getAppManager keeps returning the first
 * one.
 */
private val appManagerLazy = lazy { getApp().appManager }

fun getApp(): SDApp {
    return appLazy.value
}

fun getAppContext(): Context {
    return appContext
}

fun getAppManager(): AppManager {
    return appManagerLazy.value
}

/**
 * App Singletons
 */
fun getCartManager(): CartManager {
    return cartManagerLazy.value
}

fun getCheckoutManager(): CheckoutManager {
    return checkoutManagerLazy.value
}

/**
 * Typed as the base StoresManager; this getter and getStoreCheckoutManager return two distinct
 * instances.
 */
fun getStoreLocatorManager(): StoresManager {
    return storeLocatorManagerLazy.value
}

fun getStoreCheckoutManager(): StoresManager {
    return storeCheckoutManagerLazy.value
}

fun getAddressManager(): AddressManager {
    return addressManagerLazy.value
}

fun getWishListManager(): WishListManager {
    return wishListManagerLazy.value
}

fun getSaveForLaterManager(): SaveForLaterManager {
    return saveForLaterManagerLazy.value
}

/**
 * No holder from here on: each call reads the named value at call time.
 */
fun getGenericSDApp() = genericSDApp

fun getAuthManager() = authManager

fun getAppFormManager() = appFormManager

fun getOauthManager() = oauthManager

fun getApiServices() = apiServices

fun getProductController() = productController

fun getPageController() = pageController

fun getFormController() = formController

fun getUserController() = userController

fun getOrderController() = orderController

fun getCartController() = cartController

fun getPaymentDetailsController() = paymentDetailsController

fun getProductInterestsController() = productInterestsController

fun getAddressController() = addressController

fun getCategoriesController() = categoriesController

fun getMarketplaceController() = marketplaceController
