package telrirel.com.beautycard.app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.utils.putIfNotBlank
import telrirel.com.beautycard.app.analytics.interaction.AppSection
import telrirel.com.beautycard.app.analytics.interaction.InteractionId
import telrirel.com.beautycard.app.analytics.interaction.InteractionType
import telrirel.com.beautycard.app.analytics.interaction.ScreenSection
import telrirel.com.beautycard.manager.ext.getGenericSDApp

/**
 * Each tracker builds a Bundle and ends in trackEventFirebase, which looks up the
 * FirebaseAnalytics instance for getGenericSDApp() on every call. Some trackers skip logging on
 * null input, while others still log the event with null params.
 */
object Analytics {

    /**
     * Map the ViewCart event to [AnalyticsEvents.VIEW_CART].
     *
     * @param cart The [Cart] representing the cart.
     */
    fun trackViewCart(cart: Cart?) {
        // With a null cart, params stays null and the event is still logged without parameters.
        // trackBeginCheckout behaves differently: it logs nothing for a null cart.
        val params = cart?.getProductsBundle(false)
        cart?.addAdditionalInfo(params, false)
        return trackEventFirebase(name = AnalyticsEvents.VIEW_CART, params = params)
    }

    /**
     * Map the SelectItem event to [AnalyticsEvents.SELECT_ITEM].
     *
     * @param product The [Product] representing the product.
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param index The position of the item in the list.
     */
    fun trackSelectItem(product: Product?, itemListId: String? = null, itemListName: String? = null, index: Long? = null) {
        // Nothing is logged without a product.
        val p = product ?: return
        // The product is wrapped as a one-item indexed list. The index is narrowed from Long to
        // Int, so 3L becomes 3, but a value past Int range keeps only its low 32 bits, so
        // 4294967297L becomes 1.
        val params = listOf(Pair(p, index?.toInt())).getIndexedProductsBundle(
            itemListId = itemListId,
            itemListName = itemListName
        )
        return trackEventFirebase(name = AnalyticsEvents.SELECT_ITEM, params = params)
    }

    /**
     * Map the ViewItem event to [AnalyticsEvents.VIEW_ITEM_LIST].
     *
     * @param product The [Product] representing the product.
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param index The position of the item in the list.
     */
    fun trackViewItemList(product: Product?, itemListId: String?, itemListName: String?, index: Long? = null) {
        val p = product ?: return
        // The trailing false is passed by position after named arguments, so it depends on those
        // arguments staying in declaration order.
        val params = p.getProductBundle(
            quantity = null,
            itemListId = itemListId,
            itemListName = itemListName,
            index = index,
            false
        )
        return trackEventFirebase(name = AnalyticsEvents.VIEW_ITEM_LIST, params = params)
    }

    /**
     * Map the ViewItem event to [AnalyticsEvents.VIEW_ITEM_DETAIL].
     *
     * @param product The [Product] representing the product.
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param index The position of the item in the list.
     */
    fun trackViewItemDetail(product: Product?, itemListId: String? = null, itemListName: String? = null, index: Long? = null) {
        val p = product ?: return
        val params = p.getProductBundle(
            quantity = null,
            itemListId = itemListId,
            itemListName = itemListName,
            index = index
        )
        return trackEventFirebase(name = AnalyticsEvents.VIEW_ITEM_DETAIL, params = params)
    }

    /**
     * Map the SelectPromotion event to [AnalyticsEvents.SELECT_PROMOTION].
     *
     * @param promotionId The ID of the promotion.
     * @param promotionName The name of the promotion.
     * @param creativeName The name of the promotion creative.
     * @param creativeSlot The position of the promotion creative.
     * @param locationId The ID of the location where the item is selected.
     */
    fun trackSelectPromotion(promotionId: String?, promotionName: String?, creativeName: String?, creativeSlot: String?, locationId: String? = null) {
        // Every optional field goes through putIfNotBlank, so which keys appear depends on that
        // helper rather than on this method.
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.PROMOTION_ID.value, promotionId)
            putIfNotBlank(ParametersKey.PROMOTION_NAME.value, promotionName)
            putIfNotBlank(ParametersKey.CREATIVE_NAME.value, creativeName)
            putIfNotBlank(ParametersKey.CREATIVE_SLOT.value, creativeSlot)
            putIfNotBlank(ParametersKey.LOCATION_ID.value, locationId)
        }
        return trackEventFirebase(name = AnalyticsEvents.SELECT_PROMOTION, params = params)
    }

    /**
     * Map the ViewPromotion event to [AnalyticsEvents.VIEW_PROMOTION].
     *
     * @param promotionId The ID of the promotion.
     * @param promotionName The name of the promotion.
     * @param creativeName The name of the promotion creative.
     * @param creativeSlot The position of the promotion creative.
     * @param locationId The ID of the location where the item is selected.
     */
    fun trackViewPromotion(promotionId: String?, promotionName: String? = null, creativeName: String? = null, creativeSlot: String? = null, locationId: String? = null) {
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.PROMOTION_ID.value, promotionId)
            putIfNotBlank(ParametersKey.PROMOTION_NAME.value, promotionName)
            putIfNotBlank(ParametersKey.CREATIVE_NAME.value, creativeName)
            putIfNotBlank(ParametersKey.CREATIVE_SLOT.value, creativeSlot)
            putIfNotBlank(ParametersKey.LOCATION_ID.value, locationId)
        }
        return trackEventFirebase(name = AnalyticsEvents.VIEW_PROMOTION, params = params)
    }

    /**
     * Map the UserInteraction event to [AnalyticsEvents.USER_INTERACTION].
     *
     * @param section The section of the app.
     * @param id The id of the interaction.
     * @param type The type of the interaction.
     * @param screenSection The section of the screen.
     * @param idSuffix Text appended to the interaction id.
     */
    fun trackUserInteraction(
        section: AppSection?,
        id: InteractionId?,
        type: InteractionType?,
        screenSection: ScreenSection?,
        idSuffix: String? = null
    ) {
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.APP_SECTION.value, section?.value)
            // The suffix is added to the id's value. If id is null, no interaction id is written,
            // so "btn" with suffix "_2" gives "btn_2", but no id with suffix "_2" gives no
            // interaction id.
            if (idSuffix != null) {
                putIfNotBlank(ParametersKey.INTERACTION_ID.value, id?.value?.let { "$it$idSuffix" })
            } else {
                putIfNotBlank(ParametersKey.INTERACTION_ID.value, id?.value)
            }
            putIfNotBlank(ParametersKey.INTERACTION_TYPE.value, type?.value)
            putIfNotBlank(ParametersKey.SCREEN_SECTION.value, screenSection?.value)
        }
        return trackEventFirebase(name = AnalyticsEvents.USER_INTERACTION, params = params)
    }

    /**
     * Map the AddToCart event to [AnalyticsEvents.ADD_TO_CART].
     *
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param product The [Product] representing the product.
     * @param quantity The quantity to add.
     * @param index The product position in the list.
     */
    fun trackAddToCart(
        itemListId: String? = null,
        itemListName: String?,
        product: Product,
        quantity: Int,
        index: Long? = null,
        event: AnalyticsEvents = AnalyticsEvents.ADD_TO_CART
    ) {
        val params = product.getProductBundle(
            quantity = quantity.toLong(),
            itemListId = itemListId,
            itemListName = itemListName,
            index = index,
            false
        )
        // The event name defaults to ADD_TO_CART. The Insider overloads reuse this body with only
        // the name changed.
        return trackEventFirebase(name = event, params = params)
    }

    /**
     * Delegates with INSIDER_ADD_TO_CART as the event name. No index is passed, so it stays null.
     */
    fun trackAddToCartInsider(
        itemListId: String? = null,
        itemListName: String?,
        product: Product,
        quantity: Int
    ) {
        trackAddToCart(
            itemListId,
            itemListName,
            product,
            quantity,
            event = AnalyticsEvents.INSIDER_ADD_TO_CART
        )
    }

    /**
     * Map the AddToCart event to [AnalyticsEvents.ADD_TO_CART].
     *
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param products The [Product] list representing the products.
     * @param price The [Price] of the product.
     * @param quantity The quantity to add.
     * @param index The product position in the list.
     */
    fun trackAddToCart(
        itemListId: String? = null,
        itemListName: String?,
        products: List<Product>?,
        price: Price?,
        quantity: Int,
        index: Long? = null,
        event: AnalyticsEvents = AnalyticsEvents.ADD_TO_CART
    ) {
        // Nothing is logged when the product list is null.
        if (products == null) return
        val params = products.getProductsBundle(
            quantity = quantity.toLong(),
            itemListId = itemListId,
            itemListName = itemListName,
            index = index,
            false
        )
        return trackEventFirebase(name = event, params = params)
    }

    fun trackAddToCartInsider(
        itemListId: String? = null,
        itemListName: String?,
        products: List<Product>?,
        price: Price?,
        quantity: Int
    ) {
        trackAddToCart(
            itemListId,
            itemListName,
            products,
            price,
            quantity,
            event = AnalyticsEvents.INSIDER_ADD_TO_CART
        )
    }

    /**
     * Map the RemoveFromCart event to [AnalyticsEvents.REMOVE_FROM_CART].
     *
     * @param itemListId The id of the list in which the item is displayed.
     * @param itemListName The name of the list in which the item is displayed.
     * @param orderEntry The [OrderEntry] representing the product to remove from cart.
     * @param index The product position in the list.
     * @param quantity The quantity to remove.
     */
    fun trackRemoveFromCart(
        itemListId: String? = null,
        itemListName: String?,
        orderEntry: OrderEntry,
        index: Int? = null,
        quantity: Int
    ) {
        // If the entry has no product, or no bundle is built for it, items stays empty and the
        // event is still logged with an empty items array.
        val items = arrayListOf<Bundle>()
        val bundle = orderEntry.product?.getBundle(
            quantity = quantity.toLong(),
            itemListId = itemListId,
            itemListName = itemListName,
            index = index?.toLong()
        )
        if (bundle != null) {
            // Sample flag and discount are added only to a bundle that exists, before it goes into
            // the list.
            bundle.putBooleanStringOrIgnore(ParametersKey.IS_SAMPLE.value, orderEntry.freeSample)
            bundle.putDoubleOrIgnore(ParametersKey.PROMO_AMOUNT.value, orderEntry.totalDiscount?.value)
            items.add(bundle)
        }
        val params = Bundle().apply {
            // Bundle is Parcelable, so the list of item bundles can be stored as a parcelable
            // array list under the items key.
            putParcelableArrayList(ParametersKey.ITEMS.value, items)
        }
        return trackEventFirebase(name = AnalyticsEvents.REMOVE_FROM_CART, params = params)
    }

    /**
     * Map the BeginCheckout event to [AnalyticsEvents.BEGIN_CHECKOUT].
     *
     * @param cart The [Cart] representing the cart or an order.
     */
    fun trackBeginCheckout(cart: Cart?) {
        // Nothing is logged without a cart. The item bundle must be built first because
        // addAdditionalInfo writes into that same bundle.
        val st = cart ?: return
        val params = st.getProductsBundle()
        st.addAdditionalInfo(params, false, false, false, false)
        return trackEventFirebase(name = AnalyticsEvents.BEGIN_CHECKOUT, params = params)
    }

    /**
     * Map the AddShippingInfo event to [AnalyticsEvents.ADD_SHIPPING_INFO].
     *
     * @param cart The [Cart] representing the cart or an order.
     */
    fun trackAddShippingInfo(cart: Cart?) {
        val params = cart?.getProductsBundle()
        cart?.addAdditionalInfo(params, false)
        return trackEventFirebase(name = AnalyticsEvents.ADD_SHIPPING_INFO, params = params)
    }

    /**
     * Map the AddPaymentInfo event to [AnalyticsEvents.ADD_PAYMENT_INFO].
     *
     * @param cart The [Cart] representing the cart or an order.
     */
    fun trackAddPaymentInfo(cart: Cart?) {
        val params = cart?.getProductsBundle()
        cart?.addAdditionalInfo(params, false)
        return trackEventFirebase(name = AnalyticsEvents.ADD_PAYMENT_INFO, params = params)
    }

    /**
     * Map the Purchase event to [AnalyticsEvents.PURCHASE].
     *
     * @param cart The [Cart] representing the cart or an order.
     */
    fun trackPurchase(order: Order?, cart: Cart?) {
        // Both the cart and the order are required, and nothing is logged if either is null. Items
        // come from the cart, while the transaction id and points come from the order.
        val st = cart ?: return
        order ?: return
        val params = st.getProductsBundle()
        st.addAdditionalInfo(params)
        // These are written after addAdditionalInfo, so they replace any values it stored under
        // the same keys.
        params.putIfNotBlank(ParametersKey.TRANSACTION_ID.value, order.code)
        params.putIntOrIgnore(ParametersKey.POINTS_EARNED.value, order.rewardLoyaltyPoints)
        return trackEventFirebase(name = AnalyticsEvents.PURCHASE, params = params)
    }

    /**
     * Log an app open event.
     */
    fun trackAppOpen() = trackEventFirebase(name = AnalyticsEvents.APP_OPEN)

    /**
     * Log an appearance event to a screen.
     */
    fun trackScreenView(params: Bundle?) = trackEventFirebase(name = "screen_view", params = params)

    /**
     * Log login event.
     */
    fun trackLogin(method: String = "login") {
        // The method value defaults to "login" unless the caller supplies one.
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.METHOD.value, method)
        }
        return trackEventFirebase(name = AnalyticsEvents.LOGIN, params = params)
    }

    /**
     * Log sign up event.
     */
    fun trackRegistration(method: String = "login") {
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.METHOD.value, method)
        }
        return trackEventFirebase(name = AnalyticsEvents.SIGN_UP, params = params)
    }

    /**
     * Log an auth session event with the token, the called method and the extra fields.
     */
    fun trackAuthSession(event: AnalyticsEvents, token: String, method: String, fields: Map<ParametersKey, String?>) {
        // Token and method are put first. If fields holds either of those keys, its value is
        // written later and replaces them.
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.FIREBASE_TOKEN.value, token)
            putIfNotBlank(ParametersKey.CALLED_METHOD.value, method)
            for ((key, value) in fields) {
                putIfNotBlank(key.value, value)
            }
        }
        return trackEventFirebase(name = event, params = params)
    }

    /**
     * Map the AddToWishlist event to [AnalyticsEvents.ADD_TO_WISHLIST].
     *
     * @param categoryId The id of the list in which the item is displayed.
     * @param categoryName The name of the list in which the item is displayed.
     * @param product The [Product] representing the product.
     * @param quantity The quantity to add.
     */
    fun trackAddToWishlist(
        categoryId: String? = null,
        categoryName: String? = null,
        product: Product?,
        quantity: Long = 1L
    ) {
        // Nothing is logged without a product. Quantity defaults to 1.
        val st = product ?: return
        val params = st.getProductBundle(
            quantity = quantity,
            itemListId = categoryId,
            itemListName = categoryName
        )
        return trackEventFirebase(name = AnalyticsEvents.ADD_TO_WISHLIST, params = params)
    }

    /**
     * Map the RemoveFromWishlist event to [AnalyticsEvents.REMOVE_FROM_WISHLIST].
     *
     * @param categoryId The id of the list in which the item is displayed.
     * @param categoryName The name of the list in which the item is displayed.
     * @param product The [Product] representing the product.
     * @param quantity The quantity to add.
     */
    fun trackRemoveFromWishlist(
        categoryId: String? = null,
        categoryName: String? = null,
        product: Product?,
        quantity: Long = 1L
    ) {
        val st = product ?: return
        val params = st.getProductBundle(
            quantity = quantity,
            itemListId = categoryId,
            itemListName = categoryName
        )
        return trackEventFirebase(name = AnalyticsEvents.REMOVE_FROM_WISHLIST, params = params)
    }

    /**
     * Map the Share event to [AnalyticsEvents.SHARE].
     *
     * @param product The [Product] representing the product.
     */
    fun trackShareItemDetail(product: Product?) {
        // Nothing is logged without a product. Currency and value are set at the top level of the
        // bundle, next to the product data, and come from the product's own price.
        val p = product ?: return
        val params = p.getProductBundle(quantity = 1L)
        params.putIfNotBlank(ParametersKey.CURRENCY.value, p.price?.currencyIso)
        params.putDoubleOrIgnore(ParametersKey.VALUE.value, p.price?.value)
        return trackEventFirebase(name = AnalyticsEvents.SHARE, params = params)
    }

    /**
     * Log campaign details event.
     */
    fun trackCampaignDetails(context: Context?, campaign: String?, content: String?, medium: String?, source: String?, term: String?) {
        // Nothing is logged without a context. The keys below are literal strings, not
        // ParametersKey values.
        context ?: return
        val params = Bundle().apply {
            putIfNotBlank("campaign", campaign)
            putIfNotBlank("content", content)
            putIfNotBlank("medium", medium)
            putIfNotBlank("source", source)
            putIfNotBlank("term", term)
        }
        val eventName = "campaign_details"
        return trackEventFirebase(name = eventName, params = params)
    }

    /**
     * Map the Innovation event to [AnalyticsEvents.INNOVATION].
     *
     * @param bundle The bundle is the data for the event.
     */
    fun trackMakeupTutorial(bundle: Bundle) {
        // The caller's bundle is changed in place, so these two keys stay in it after the call if
        // the caller reuses it.
        bundle.putIfNotBlank(ParametersKey.INNOVATION_NAME.value, "selverel")
        bundle.putIfNotBlank(ParametersKey.INNOVATION_STEP.value, "tutorial")
        return trackEventFirebase(name = AnalyticsEvents.INNOVATION, params = bundle)
    }

    /**
     * Map the Innovation event to [AnalyticsEvents.INNOVATION].
     *
     * @param bundle The bundle is the data for the event.
     */
    fun trackMakeupOpen(bundle: Bundle) {
        // The caller's bundle is changed in place here too, with step "open" instead of
        // "tutorial".
        bundle.putIfNotBlank(ParametersKey.INNOVATION_NAME.value, "selverel")
        bundle.putIfNotBlank(ParametersKey.INNOVATION_STEP.value, "open")
        return trackEventFirebase(name = AnalyticsEvents.INNOVATION, params = bundle)
    }

    /**
     * Map the Makeup Selection event to [AnalyticsEvents.MAKEUP_SELECTION].
     *
     * @param area The area for this innovation.
     * @param color The color for this innovation.
     */
    fun trackMakeupSelection(area: String?, color: String?) {
        val params = Bundle().apply {
            putIfNotBlank(ParametersKey.AREA.value, area)
            putIfNotBlank(ParametersKey.COLOR.value, color)
        }
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_SELECTION, params = params)
    }

    /**
     * Map the event to [AnalyticsEvents.MAKEUP_SPLIT_ON].
     */
    fun trackMakeupSplitOn() {
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_SPLIT_ON)
    }

    /**
     * Map the event to [AnalyticsEvents.MAKEUP_TAKE_SELFIE].
     */
    fun trackMakeupTakeSelfie() {
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_TAKE_SELFIE)
    }

    /**
     * Map the event to [AnalyticsEvents.MAKEUP_SELFIE_SHARE].
     */
    fun trackMakeupSelfieShare() {
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_SELFIE_SHARE)
    }

    /**
     * Map the event to [AnalyticsEvents.MAKEUP_SELFIE_SAVE_PHOTO].
     */
    fun trackMakeupSelfieSavePhoto() {
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_SELFIE_SAVE_PHOTO)
    }

    /**
     * Map the MakeupProductsOpen event to [AnalyticsEvents.MAKEUP_PRODUCTS_OPEN].
     */
    fun trackMakeupProductsOpen() {
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_PRODUCTS_OPEN)
    }

    /**
     * Map the MakeupProductsOpenProduct event to [AnalyticsEvents.MAKEUP_PRODUCTS_OPEN_PRODUCT].
     */
    fun trackMakeupProductsOpenProduct(product: Product) {
        val p = product
        // The list is typed Bundle?, so whatever getBundle returns, null included, becomes its
        // only entry. Quantity is sent as zero.
        val items = arrayListOf<Bundle?>()
        items.add(p.getBundle(quantity = 0L))
        val params = Bundle().apply {
            putParcelableArrayList(ParametersKey.ITEMS.value, items)
            putIfNotBlank(ParametersKey.CURRENCY.value, p.price?.currencyIso)
            putDoubleOrIgnore(ParametersKey.VALUE.value, p.price?.value)
        }
        return trackEventFirebase(name = AnalyticsEvents.MAKEUP_PRODUCTS_OPEN_PRODUCT, params = params)
    }

    /**
     * Log a makeup event with a custom name.
     */
    fun trackMakeupInternalEvent(name: String, bundle: Bundle) {
        // The name is logged exactly as given, with no mapping through AnalyticsEvents.
        return trackEventFirebase(name = name, params = bundle)
    }

    /**
     * Set a Firebase user property.
     *
     * @param key The name of the user property.
     * @param value The value of the user property.
     */
    fun setUserProperty(key: String?, value: String?) {
        // A null key sets nothing. A null value is passed to Firebase unchanged.
        if (key == null) return
        FirebaseAnalytics
            .getInstance(getGenericSDApp())
            .setUserProperty(key, value)
    }

    /**
     * Log [AnalyticsEvents].
     *
     * @param name The name of the event.
     * @param params The params of the event.
     */
    private fun trackEventFirebase(name: AnalyticsEvents, params: Bundle? = null) {
        // Logs under the enum's string value. Both overloads send the same params object, without
        // copying it.
        FirebaseAnalytics
            .getInstance(getGenericSDApp())
            .logEvent(name.value, params)
    }

    /**
     * Log an event by its [String] name.
     *
     * @param name The name of the event.
     * @param params The params of the event.
     */
    private fun trackEventFirebase(name: String, params: Bundle? = null) {
        FirebaseAnalytics
            .getInstance(getGenericSDApp())
            .logEvent(name, params)
    }

    /**
     * Map the ViewItemList event to [AnalyticsEvents.VIEW_ITEM_LIST].
     */
    fun trackViewItemList(products: List<Pair<Product, Int?>>, listId: String? = null, listName: String? = null) {
        // Each pair holds a product and its optional list position. This logs all of them as one
        // VIEW_ITEM_LIST event, unlike the single-product overload.
        val params = products.getIndexedProductsBundle(
            itemListId = listId,
            itemListName = listName
        )
        return trackEventFirebase(name = AnalyticsEvents.VIEW_ITEM_LIST, params = params)
    }
}
