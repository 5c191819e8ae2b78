/*
 * Defines ServiceType keys, one per Retrofit service interface. Callers pass a chosen list of
 * these keys to ServiceFactory.createServiceRegistry and later look up the created proxy in
 * ServiceRegistry.services by the same key. ServiceType is a data class, so equality rests on
 * serviceClass alone, and a newly built ServiceType for the same interface finds the same map
 * entry.
 */
package com.gartetra.asw.consumer2.network.network.services

import com.gartetra.asw.consumer2.network.services.AddressApi
import com.gartetra.asw.consumer2.network.services.CartService
import com.gartetra.asw.consumer2.network.services.CatalogService
import com.gartetra.asw.consumer2.network.services.CategoryProductService
import com.gartetra.asw.consumer2.network.services.CmsComponentService
import com.gartetra.asw.consumer2.network.services.ConfigurationService
import com.gartetra.asw.consumer2.network.services.ConsentService
import com.gartetra.asw.consumer2.network.services.CountryService
import com.gartetra.asw.consumer2.network.services.CurrencyService
import com.gartetra.asw.consumer2.network.services.CustomerGroupService
import com.gartetra.asw.consumer2.network.services.ForgottenPasswordService
import com.gartetra.asw.consumer2.network.services.FormService
import com.gartetra.asw.consumer2.network.services.GiftCardService
import com.gartetra.asw.consumer2.network.services.LanguageService
import com.gartetra.asw.consumer2.network.services.LoyaltyService
import com.gartetra.asw.consumer2.network.services.MenuService
import com.gartetra.asw.consumer2.network.services.NavigationService
import com.gartetra.asw.consumer2.network.services.NotificationService
import com.gartetra.asw.consumer2.network.services.OrderService
import com.gartetra.asw.consumer2.network.services.PageService
import com.gartetra.asw.consumer2.network.services.PaymentDetailsService
import com.gartetra.asw.consumer2.network.services.ProductApi
import com.gartetra.asw.consumer2.network.services.ProductInterestService
import com.gartetra.asw.consumer2.network.services.PromotionService
import com.gartetra.asw.consumer2.network.services.ServiceMarker
import com.gartetra.asw.consumer2.network.services.StoreService
import com.gartetra.asw.consumer2.network.services.StoreService2
import com.gartetra.asw.consumer2.network.services.TokenService
import com.gartetra.asw.consumer2.network.services.UserService
import com.gartetra.asw.consumer2.network.services.VoucherService
import com.gartetra.asw.consumer2.network.services.WishlistService

object ServiceTypes {
    /**
     * Wraps AddressApi, which covers listing, billing lookup, verification, adding, patching and
     * deleting a user's addresses.
     */
    val ADDRESS_SERVICE = ServiceType(AddressApi::class.java)
    val CART_SERVICE = ServiceType(CartService::class.java)
    /**
     * This key is handled like the others, and its interface gets a Retrofit proxy only when the
     * key is included in the list given to the factory.
     */
    val SERVICE_MARKER = ServiceType(ServiceMarker::class.java)
    val CATEGORY_PRODUCT_SERVICE = ServiceType(CategoryProductService::class.java)
    val CATALOG_SERVICE = ServiceType(CatalogService::class.java)
    val CONFIGURATION_SERVICE = ServiceType(ConfigurationService::class.java)
    val CMS_COMPONENT_SERVICE = ServiceType(CmsComponentService::class.java)
    val CONSENT_SERVICE = ServiceType(ConsentService::class.java)
    val COUNTRY_SERVICE = ServiceType(CountryService::class.java)
    val FORGOTTEN_PASSWORD_SERVICE = ServiceType(ForgottenPasswordService::class.java)
    val FORM_SERVICE = ServiceType(FormService::class.java)
    val NAVIGATION_SERVICE = ServiceType(NavigationService::class.java)
    val GIFT_CARD_SERVICE = ServiceType(GiftCardService::class.java)
    val LANGUAGE_SERVICE = ServiceType(LanguageService::class.java)
    val LOYALTY_SERVICE = ServiceType(LoyaltyService::class.java)
    val MENU_SERVICE = ServiceType(MenuService::class.java)
    val TOKEN_SERVICE = ServiceType(TokenService::class.java)
    val ORDER_SERVICE = ServiceType(OrderService::class.java)
    val PAGE_SERVICE = ServiceType(PageService::class.java)
    val PAYMENT_DETAILS_SERVICE = ServiceType(PaymentDetailsService::class.java)
    val PROMOTION_SERVICE = ServiceType(PromotionService::class.java)
    /**
     * The key is named PRODUCT_SERVICE but wraps ProductApi, whose endpoints cover search, stock,
     * bundle references, suggestions and EAN lookup.
     */
    val PRODUCT_SERVICE = ServiceType(ProductApi::class.java)
    val STORE_SERVICE = ServiceType(StoreService::class.java)
    /**
     * This key is separate from STORE_SERVICE; keys compare by class, so the two never map to the
     * same registry entry.
     */
    val STORE_SERVICE_2 = ServiceType(StoreService2::class.java)
    val PRODUCT_INTEREST_SERVICE = ServiceType(ProductInterestService::class.java)
    val USER_SERVICE = ServiceType(UserService::class.java)
    val WISHLIST_SERVICE = ServiceType(WishlistService::class.java)
    val NOTIFICATION_SERVICE = ServiceType(NotificationService::class.java)
    val CURRENCY_SERVICE = ServiceType(CurrencyService::class.java)
    val CUSTOMER_GROUP_SERVICE = ServiceType(CustomerGroupService::class.java)
    /**
     * Every entry is an independent val, so adding a key here has no effect until the key is put
     * in the list passed to createServiceRegistry.
     */
    val VOUCHER_SERVICE = ServiceType(VoucherService::class.java)

    /**
     * T ties a key to its interface at compile time, but the registry stores values as Any, so a
     * lookup still needs a cast to T. Keys for different interfaces can never be equal because
     * their classes differ.
     */
    data class ServiceType<T>(val serviceClass: Class<T>)
}
