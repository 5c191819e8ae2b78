/*
 * Sends page-view and event tracking calls to a Bloomreach pixel service, one query-parameter map
 * per call. Page methods build a fresh map from the default account, cookie and random fields,
 * send it through callPixel, and keep it as lastPageParams. Event methods copy that stored map and
 * mark it as an event, so they inherit the most recent page's title, url and type. The stored map
 * also supplies the next page's referrer. All sends run on one main-thread scope, while init swaps
 * the random visitor id for the advertiser id in the background.
 */
package telrirel.com.beautycard.app.analytics

import android.content.Context
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.product.Product
import java.text.DecimalFormat
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.network.BloomreachInterface
import telrirel.com.beautycard.app.analytics.network.BloomreachRepository
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.utils.TextFormatUtils
import timber.log.Timber

class BloomreachAnalytics(repository: BloomreachRepository, val context: Context)  {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other tracking calls, and
     * Dispatchers.Main keeps reads and writes of lastPageParams on one thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val service: BloomreachInterface = repository.service
    /**
     * Read only by getUid, where it fills the hc field of cookie2.
     */
    private var hitCount = 1

    /**
     * Random visitor id in [0, 1e13], e.g. 0.25 gives "2500000000000". It is used until init
     * replaces it with the advertiser id.
     */
    private var uuid = (Math.random() * 10000000000000).roundToLong().toString()
    /**
     * An empty map means no page has been sent yet, so there is no referrer and events build their
     * own page parameters.
     */
    private var lastPageParams: Map<String, String?> = mutableMapOf<String, String>()
    enum class PageType(val value: String) {
        HomePage("homepage"),
        Product("product"),
        Category("category"),
        Search("search"),
        Content("content"),
        Thematic("thematic"),
        Conversion("conversion"),
        Other("other")
    }

    enum class Title(val value: String) {
        HomePage("Homepage"),
        Welcome("Welcome"),
        OrderConfirmation("Order confirmation"),
        Brands("Brands"),
        Shop("Shop"),
        MyCard("My card"),
        Cart("Cart"),
        More("More"),
    }

    enum class MyCardPageTitle(val value: String) {
        LostOrStolen("Lost or stolen card"),
        LostOrStolenStep1("Lost or stolen card step 1"),
        LostOrStolenStep2("Lost or stolen card step 2"),
        MyBeautyCard("My health & beautycard"),
        MyReward("My reward"),
        MyRewardCelebration("My reward celebration"),
        MyRewardProducts("My reward products"),
        MyRewardDoublePoints("My reward double points"),
        MyRewardTier1Splash("My reward tier 1 splash"),
        MyRewardTier2Splash("My reward tier 2 splash"),
        MyRewardTier3Splash("My reward tier 3 splash"),
        MemberBenefits("Member benefits"),
        ClaimPoints("Claim points"),
    }

    enum class MorePageTitle(val value: String) {
        NewBillingAddress("New billing address"),
        NewDeliveryAddress("New delivery address"),
        /**
         * The %s templates here and below are filled with String.format, e.g. ProductDetail with
         * "Lipstick" gives "Product detail | Lipstick".
         */
        OrderDetail("Order detail | %s"),
        Stores("Stores"),
        StoreDetail("Store detail | %s"),
        UpdateBillingAddress("Update billing address"),
        UpdateDeliveryAddress("Update delivery address")
    }

    enum class ProductsPageTitle(val value: String) {
        ProductDetail("Product detail | %s"),
        BrandProducts("Brand products | %s"),
        PromotionProducts("Promotion producs | %s"),
        CategoryProducts("Category products | %s"),
        SearchProducts("Search products | %s"),
        MarketplaceShopDetail("Marketplace Shop Detail | %s"),
        MarketplaceShopReviews("Marketplace Shop Reviews | %s")
    }

    /**
     * Public entry for page views: params are recorded as the last page before they are sent.
     */
    suspend fun callPixel(params: Map<String, String?>) {
        callPixelPage(params)
    }

    /**
     * Exceptions from the service are printed and swallowed, so a failed send never reaches the
     * launching coroutine or the caller.
     */
    private suspend fun callPixelEvent(params: Map<String, String?>) {
        try {
            service.getPixelCall(params = params)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun callPixelPage(params: Map<String, String?>) {
        lastPageParams = params
        callPixelEvent(params = params)
    }

    private fun getDefaultParams(type: String = "pageView"): MutableMap<String, String?> {
        val params = mutableMapOf<String, String?>()
        params["acct_id"] = ConfigReader.getStringConfig(SDConfigKey.BloomreachAccountId)
        params["cookie2"] = getUid()
        params["rand"] = (Math.random() * 10000000000000).roundToLong().toString()
        params["type"] = type

        return params
    }

    /**
     * Once a page has been sent, title and pageType are ignored and the last page's map is copied
     * with type set to "event". The copy leaves lastPageParams unchanged for later events.
     */
    private fun getEventParameters(title: String, pageType: PageType): MutableMap<String, String?> {
        return if (lastPageParams.isNotEmpty()) {
            val params = lastPageParams.toMutableMap()
            params["type"] = "event"
            params
        } else {
            getPageParameters(title, type = "event", pageType = pageType)
        }
    }

    private fun getPageParameters(pageName: String, type: String = "pageview", pageType: PageType = PageType.HomePage): MutableMap<String, String?> {
        val referral = if (lastPageParams.isNotEmpty()) TextFormatUtils.toStringOrEmpty(lastPageParams["url"]) else null
        val url = "https://${context.packageName}/${pageType.value}/${pageName}"

        // The type here is a placeholder from the default and is replaced by the type argument two
        // lines below.
        val params = getDefaultParams()
        params["title"] = pageName
        params["type"] = type
        params["ptype"] = pageType.value
        params["url"] = url
        if (referral != null) {
            params["ref"] = referral
        }

        return params
    }

    /**
     * Example: uuid "123" and hitCount 1 give "uid=123:v=app:ts=0:hc=1". It is rebuilt on each
     * call, so it picks up the advertiser id once init has set it.
     */
    private fun getUid() = "uid=${uuid}:v=app:ts=0:hc=${hitCount}"

    /**
     * "#.##" drops trailing zeros and uses the default locale's separator, e.g. 12.5 gives "12.5",
     * 12.0 gives "12" and 3.456 gives "3.46". Only null yields "0.00".
     */
    private fun Double?.roundToTwoDecimalPlaces(): String {
        val format = DecimalFormat("#.##")
        return if (this != null) format.format(this) else "0.00"
    }
    /**
     * The product name serves as the title only when no page has been sent yet. prod_id and sku
     * both carry the product code.
     */
    fun eventAddToCart(product: Product) {
        scope.launch {
            val params = getEventParameters(TextFormatUtils.toStringOrEmpty(product.name), pageType = PageType.Product)
            params["group"] = "cart"
            params["etype"] = "click-add"
            params["prod_id"] = TextFormatUtils.toStringOrEmpty(product.code)
            params["prod_name"] = TextFormatUtils.toStringOrEmpty(product.name)
            params["sku"] = TextFormatUtils.toStringOrEmpty(product.code)
            callPixelEvent(params)
        }
    }

    /**
     * A null search sends nothing.
     */
    fun eventSearch(searchTerms: String?) {
        if (searchTerms == null) {
            return
        }
        scope.launch {
            val params = getEventParameters(title = searchTerms, pageType = PageType.Search)
            params["group"] = "suggest"
            params["etype"] = "submit"
            params["q"] = searchTerms
            callPixelEvent(params)
        }
    }

    /**
     * Both texts are required: aq holds what the user typed and q the text that was submitted.
     */
    fun eventSuggest(title: String, userSearch: String?, searchText: String?, pageType: PageType = PageType.Other) {
        if (userSearch == null) {
            return
        }
        if (searchText == null) {
            return
        }
        scope.launch {
            val params = getEventParameters(title, pageType = pageType)
            params["group"] = "suggest"
            params["etype"] = "submit"
            params["aq"] = userSearch
            params["q"] = searchText
            callPixelEvent(params)
        }
    }

    /**
     * Sent through callPixel, so this page becomes the source for later events and referrers.
     */
    fun page(title: String) {
        scope.launch {
            val params = getPageParameters(pageName = title, pageType = PageType.Other)
            callPixel(params)
        }
    }

    /**
     * Both values are required, and the title doubles as the page name and the cat value.
     */
    fun pageCategory(title: String?, categoryId: String?) {
        if (categoryId == null) {
            return
        }
        if (title == null) {
            return
        }
        scope.launch {
            val params = getPageParameters(pageName = title, pageType = PageType.Category)
            params["cat"] = title
            params["cat_id"] = categoryId
            callPixel(params)
        }
    }

    /**
     * Currency is fixed to GBP. With a null order, basket_value falls to "0.00".
     */
    fun pageConversion(order: Order?, cart: Cart) {
        scope.launch {
            val params = getPageParameters(pageName = Title.OrderConfirmation.value, pageType = PageType.Conversion)
            params["currency"] = "GBP"
            params["is_conversion"] = "1"

            // Each entry is "i<code>'s<base product>'n<name>'q<quantity>'p<price>", entries are prefixed and joined by '!'
            val cartEntries = cart.entries?.map {
                listOf(
                    "i" + it.product?.code,
                    "s" + it.product?.baseProduct,
                    "n" + it.product?.name,
                    "q" + it.quantity,
                    "p" + it.basePriceWithDiscount?.value.roundToTwoDecimalPlaces()
                ).joinToString("'")
            }
            // Example: entries "iP1'sB1'nLip'q2'p4.5" and "iP2'sB2'nGel'q1'p3" give
            // "!iP1'sB1'nLip'q2'p4.5!iP2'sB2'nGel'q1'p3".
            val basket = "!" + cartEntries?.joinToString("!")

            params["order_id"] =  TextFormatUtils.toStringOrEmpty(order?.code)
            params["basket"] =  basket
            params["basket_value"] =  order?.totalPrice?.value.roundToTwoDecimalPlaces()
            callPixel(params)
        }
    }

    fun pageProduct(product: Product?) {
        if (product == null) {
            return
        }
        scope.launch {
            // Gives a page name such as "Product detail | Lipstick". The same name also builds the
            // url path.
            val title = String.format(ProductsPageTitle.ProductDetail.value, TextFormatUtils.toStringOrEmpty(product.name))
            val params = getPageParameters(pageName = title, pageType = PageType.Product)
            params["prod_id"] = TextFormatUtils.toStringOrEmpty(product.code)
            params["prod_name"] = TextFormatUtils.toStringOrEmpty(product.name)
            params["sku"] = TextFormatUtils.toStringOrEmpty(product.code)
            callPixel(params)
        }
    }

    fun pageSearch(searchTerms: String?) {
        if (searchTerms == null) {
            return
        }
        scope.launch {
            // The page name becomes "Search products | <terms>", and search_term carries the raw
            // terms.
            val title = String.format(ProductsPageTitle.SearchProducts.value, searchTerms)
            val params = getPageParameters(pageName = title, pageType = PageType.Search)
            params["search_term"] = searchTerms
            callPixel(params)
        }
    }

    fun trackPage(pageName: String, pageType: PageType = PageType.HomePage) {
        scope.launch {
            val params = getPageParameters(pageName, pageType = pageType)
            callPixel(params)
        }
    }

    /**
     * Same as trackPage except that the default page type is Other instead of HomePage.
     */
    fun trackPageOther(pageName: String, pageType: PageType = PageType.Other) {
        scope.launch {
            val params = getPageParameters(pageName, pageType = pageType)
            callPixel(params)
        }
    }

    /**
     * This block runs after the property initializers, so a non-null advertiser id overwrites the
     * random uuid. Calls sent before the IO lookup finishes, or when it returns null, keep the
     * random id.
     */
    init {
        // Replace the random id with the advertiser id once it is available
        scope.launch(Dispatchers.IO) {
            val adID = AICGenerator.getAdvertiserId(context)
            if (adID != null) {
                uuid = adID
                Timber.d("AdId $adID")
            }
        }
    }
}

/**
 * Returns the top-level bloomreachAnalytics value instead of building a new BloomreachAnalytics.
 */
fun getBloomreachAnalytics() = bloomreachAnalytics
