/*
 * Exposes app-wide singletons and API controllers as top-level properties, so callers reach them
 * without passing references around. Values declared with lazy are computed on the first read,
 * then kept for the process and shared by every caller; Kotlin's default lazy mode synchronizes
 * that first read. Values with a custom getter call their function again on every read and keep
 * nothing.
 */
package telrirel.com.beautycard.manager.ext

import telrirel.com.beautycard.app.GenericSDApp
import telrirel.com.beautycard.manager.AppFormManager
import telrirel.com.beautycard.manager.AuthManager
import telrirel.com.beautycard.manager.StoresManager

/**
 * Captures the application context once, so GenericSDApp.getInstance() must already work when this
 * is first read.
 */
val appContext by lazy { GenericSDApp.getInstance().applicationContext }

val genericSDApp by lazy { GenericSDApp.getInstance() }

val authManager by lazy { AuthManager.getInstance() }

val appFormManager by lazy { AppFormManager.getSharedInstance() }

val oauthManager by lazy { genericSDApp.oauthManager }

val apiServices by lazy { genericSDApp.apiManager }

/**
 * Each controller is created once through apiManager on first use, and every later read returns
 * that same object.
 */
val productController by lazy { genericSDApp.apiManager.createProductController() }

val componentController by lazy { genericSDApp.apiManager.createComponentController() }

val pageController by lazy { genericSDApp.apiManager.createPageController() }

val formController by lazy { genericSDApp.apiManager.createFormController() }

val userController by lazy { genericSDApp.apiManager.createUserController() }

val orderController by lazy { genericSDApp.apiManager.createOrderController() }

val wishListController by lazy { genericSDApp.apiManager.createWishlistController() }

val cartController by lazy { genericSDApp.apiManager.createCartController() }

val paymentDetailsController by lazy { genericSDApp.apiManager.createPaymentDetailsController() }

val productInterestsController by lazy { genericSDApp.apiManager.createProductInterestsController() }

val addressController by lazy { genericSDApp.apiManager.createAddressController() }

val loyaltyController by lazy { genericSDApp.apiManager.createLoyaltyController() }

val catalogController by lazy { genericSDApp.apiManager.createCatalogController() }

val categoriesController by lazy { genericSDApp.apiManager.createCategoriesController() }

val marketplaceController by lazy { genericSDApp.apiManager.createMarketplaceController() }

/**
 * Evaluated on every access, unlike the lazy values above, so a new result from getApp() shows up
 * at once.
 */
val app get() = getApp()

val appManager get() = getAppManager()

val cartManager get() = getCartManager()

val checkoutManager get() = getCheckoutManager()

val storeLocatorManager: StoresManager get() = getStoreLocatorManager()

val storeCheckoutManager: StoresManager get() = getStoreCheckoutManager()

val addressManager get() = getAddressManager()

val wishListManager get() = getWishListManager()

val saveForLaterManager get() = getSaveForLaterManager()
