/*
 * Builds analytics events for product bundles (impressions, bundle lists, basket lists and
 * payments) and sends each one as a map of string parameters through PixelApi.getPixelCall. The
 * public track methods turn carts, products and bundles into the nested data classes below, and
 * trackEvent serializes them with Gson into the "bundleData" or "pay" parameter. Every event
 * carries the same "user" id, which is made once at construction. Sending runs on a background
 * coroutine scope, so the track methods return before any request is made, and request errors are
 * printed rather than thrown.
 */
package com.gartetra.swogo.network.analytics

import android.content.Context
import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.extension.product.findSelectedVariantMatrix
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.swogo.network.analytics.network.PixelApi
import com.gartetra.swogo.network.analytics.network.TrackingClient
import com.gartetra.swogo.network.model.SwogoBundle
import com.gartetra.swogo.network.model.SwogoItem
import java.util.Locale
import java.util.UUID
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SwogoAnalytics constructor(
    repository: TrackingClient,
    private val context: Context
) {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later events;
     * Dispatchers.Default keeps the network call off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val pixelApi: PixelApi = repository.api
    private var userId: String = ""
    /**
     * Replaced by the map of each event just before it is sent, so it holds the most recent
     * event's parameters.
     */
    private var lastParams: MutableMap<String, String> = mutableMapOf()

    init {
        // Set once per instance, so every event from this object reports the same user.
        userId = createSessionId()
    }
    private suspend fun trackPixel(params: MutableMap<String, String>) {
        storeParamsAndSend(params)
    }

    /**
     * Any Exception from the call is printed and dropped, so tracking never fails the coroutine or
     * reaches the caller.
     */
    private suspend fun callPixelEvent(params: Map<String, String>) {
        try {
            pixelApi.getPixelCall(params)
        } catch(e: Exception) {
            e.printStackTrace()
        }

    }

    private suspend fun storeParamsAndSend(params: MutableMap<String, String>) {
        lastParams = params
        return callPixelEvent(params)
    }

    private fun createSessionId(): String {
        // Keeps the first 20 characters of the UUID text, hyphens included.
        return UUID.randomUUID().toString().take(20)
    }

    /**
     * No event is sent when the cart is null or has no entries; otherwise every entry becomes one
     * product with its quantity, serialized as a JSON array.
     */
    fun trackBasketList(clientName: String, origin: SwogoAnalyticsPageType, position: SwogoAnalyticsUIPosition? = null, cart: Cart?) {
        val products = cart?.entries?.map { entry ->
            SwogoAnalyticsProduct(entry.product, entry.quantity)
        }
        if(!products.isNullOrEmpty()) {
            trackEvent(clientName.lowercase(), SwogoAnalyticsEventType.BASKET_LIST, origin, uiPosition = position, referral = false, bundleData = products)
        }
    }

    fun trackBundleList(clientName: String, origin: SwogoAnalyticsPageType, hostProduct: Product?, bundle: SwogoBundle, hostAddedToCart: Boolean, referral: Boolean, variant: Char? = null, uiPosition: SwogoAnalyticsUIPosition? = null) {
        val items = bundle.items.toMutableList()
        // The host is put first unless the bundle already starts with it, because
        // SwogoAnalyticsBundleList treats the first item as the host: for items [B, C] and host A,
        // the list becomes [A, B, C].
        if(hostProduct != null && items[0].product != hostProduct) {
            items.add(index = 0, element = SwogoItem(hostProduct, emptyList()))
        }

        trackEvent(clientName.lowercase(), SwogoAnalyticsEventType.BUNDLE_LIST, origin,
            variant = variant,
            uiPosition = uiPosition,
            bundleData = SwogoAnalyticsBundleList(SwogoBundle(items), hostAddedToCart, referral),
            referral = referral
            )
    }

    private fun trackEvent(
        clientName: String,
        eventType: SwogoAnalyticsEventType,
        origin: SwogoAnalyticsPageType,
        variant: Char? = null,
        uiPosition: SwogoAnalyticsUIPosition? = null,
        referral: Boolean,
        bundleData: Any? = null,
        pay: SwogoAnalyticsPayData? = null
    ) {
        // Appends the square of the name's length, so "shop" becomes "shop_16".
        val client = clientName + "_" + clientName.length.toDouble().pow(2.0).toInt().toString()
        // mutableMapOf keeps insertion order, so the parameters keep the order in which they are
        // added below.
        val params = mutableMapOf(
            "client" to client
        )
        // Optional keys are left out of the map entirely when their value is null.
        if (variant != null) {
            params["variant"] = variant.toString()
        }
        params["origin"] = origin.value

        if (uiPosition != null) {
            params["uiPosition"] = uiPosition.position
        }

        params["user"] = userId
        params["type"] = eventType.value

        bundleData?.let {
            val gson = Gson()
            params["bundleData"] = gson.toJson(it)
        }
        pay?.let {
            val gson = Gson()
            params["pay"] = gson.toJson(pay)
        }

        // A false referral adds no key at all, rather than "0".
        if (referral) {
            params["swogoReferral"] = "1"
        }

        // The map is handed to the coroutine and built fresh on each call, so later events do not
        // change it.
        scope.launch {
            trackPixel(params)
        }
    }

    data class SwogoAnalyticsProduct(
        val sku: String,
        val parentSku: String?,
        val title: String,
        val price: Double,
        val quantity: Int?
    ) {
        /**
         * Fallbacks when data is missing: sku "", title "-" and price 0.0. The price is the
         * selected variant option's price if present, else the product price.
         */
        constructor(product: Product?, quantity: Int?) : this(
            product?.code ?: "",
            product?.findSelectedVariantMatrix()?.variantOption?.code,
            product?.name ?: "-",
            product?.findSelectedVariantMatrix()?.variantOption?.priceData?.value ?: product?.price?.value ?: 0.0,
            quantity
        )
    }

    data class SwogoAnalyticsPayData(
        val id: String
    )

    data class SwogoAnalyticsContainerData(
        val containerId: String,
        val containerCoords: SwogoContainerCoords = SwogoContainerCoords(0.0, 0.0, 0.0, 0.0),
        val products: List<List<SwogoAnalyticsContainerProduct>>
    )

    data class SwogoContainerCoords(
        val top: Double,
        val left: Double,
        val bottom: Double,
        val right: Double
    )

    data class SwogoAnalyticsContainerProduct(
        val sku: String,
        val isHost: Boolean
    )

    /**
     * Unlike trackBundleList, the product is prepended to every bundle without checking whether it
     * is already there, and a null container is replaced by a fresh full UUID.
     */
    fun trackImpression(clientName: String, container: String?, origin: SwogoAnalyticsPageType, product: Product?, bundles: List<SwogoBundle>) {
        val processed = bundles.map { bundle ->
            // we do own list in this scope so we can edit it
            val items = bundle.items.toMutableList()
            if(product != null) {
                items.add(index = 0, element = SwogoItem(product, emptyList()))
            }
            SwogoBundle(items)
        }
        trackEvent(
            clientName = clientName.lowercase(),
            eventType = SwogoAnalyticsEventType.IMPRESSION,
            origin = origin,
            referral = false,
            bundleData = SwogoAnalyticsContainerData(
            container ?: UUID.randomUUID().toString(),
            products = processed.map { bundle ->
                bundle.items.map { item ->
                    SwogoAnalyticsContainerProduct(
                        sku = item.product.code ?: "-",
                        isHost = item == bundle.items.first()
                    )
                }
            }
        ))
    }

    /**
     * Sends only the order id, as JSON {"id": ...} under "pay"; the event's "user" is still the id
     * made in init.
     */
    fun trackPayment(clientName: String, origin: SwogoAnalyticsPageType, orderId: String) {
        var userId = createSessionId()
        trackEvent(
            clientName = clientName.lowercase(),
            eventType = SwogoAnalyticsEventType.PAYMENT,
            origin = origin,
            referral = false,
            pay = SwogoAnalyticsPayData(orderId)
        )
    }

    /**
     * The value strings, not the enum names, are sent as "origin".
     */
    enum class SwogoAnalyticsPageType(val value: String) {
        PDP("pdpMobileApp"),
        CART("basketMobileApp"),
        CHECKOUT("paymentMobileApp");
    }

    /**
     * The value string is sent as "type".
     */
    enum class SwogoAnalyticsEventType(val value: String) {
        IMPRESSION("impression"),
        BASKET_LIST("basketList"),
        BUNDLE_LIST("bundleList"),
        PAYMENT("payment");
    }

    /**
     * The position string is sent as "uiPosition".
     */
    enum class SwogoAnalyticsUIPosition(val position: String) {
        POPUP("popup"),
        HERO("hero");
    }

    /**
     * The host is the bundle's first item; accessories are built from the items after it.
     */
    data class SwogoAnalyticsBundleList(
        val host: SwogoAnalyticsProduct,
        val hostWasAdded: Boolean,
        val accessories: List<SwogoAnalyticsProduct>
    ) {
        companion object {
            // Every item after the first; with a referral only those different from the host are kept
            fun accessoriesOf(bundle: SwogoBundle, referral: Boolean): List<SwogoAnalyticsProduct> {
                val host = bundle.items.first()
                // Example with referral true: items [A, B, A] give [B], because the later A equals
                // the host; with referral false they give [B, A]. Accessories get a null quantity.
                return bundle.items.subList(1, bundle.items.size).filter { item ->
                    if(referral) item != host else true
                }.map { item -> SwogoAnalyticsProduct(item.product, null) }
            }
        }

        /**
         * The bundle must have at least one item, since first() is taken for the host.
         */
        constructor(swogoBundle: SwogoBundle, hostAddedToCart: Boolean, referral: Boolean) : this(
            SwogoAnalyticsProduct(product = swogoBundle.items.first().product, null),
            hostAddedToCart,
            accessories = accessoriesOf(swogoBundle, referral)
        )
    }


}
