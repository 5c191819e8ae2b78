/*
 * Keeps the product detail screen's state (product, shop detail, delivery and returns text, shop
 * evaluations and related products) in one immutable ProductCache snapshot, and stores it as JSON
 * in the app's shared preferences under a key built from the product code. Each setter swaps in a
 * copied snapshot and schedules a save on viewModelScope, cancelling a save still pending.
 * loadShopDetail restores a stored snapshot when no shop detail is held, then fetches evaluations
 * and related products only when missing. searchProducts appends each fetched page to the related
 * products, so the list grows page by page.
 */
package telrirel.com.beautycard.main.product

import android.app.Application
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.asw.consumer2.network.model.store.MarketShopDetail
import com.gartetra.asw.consumer2.network.model.store.MarketShopEvaluations
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.delivery.DeliveryComponent
import telrirel.com.beautycard.manager.ext.getMarketplaceController
import telrirel.com.beautycard.manager.ext.getProductController
import timber.log.Timber
import java.net.URLDecoder

class ProductDetailViewModel(val app: Application) : ViewModel() {

    companion object

    /**
     * Pages count from zero here: with totalPages 3, currentPage 1 gives 3 > 2, true; currentPage
     * 2 gives false. Before any search both default to 0 and 0 > 1 is false.
     */
    val hasMorePages: Boolean
        get() = (cache.lastSearch?.pagination?.totalPages ?: 0) > (cache.lastSearch?.pagination?.currentPage ?: 0) + 1

    val productCode: String?
        get() = cache.product?.code

    val currentPage: Int
        get() = cache.getCurrentPage()

    /**
     * Never mutated in place; every change replaces it with a copy, and all getters read the
     * snapshot current at call time.
     */
    private var cache: ProductCache = ProductCache()
    private var saveJob: Job? = null

    val deliveryComponents: List<DeliveryComponent>?
        get() = cache.deliveryComponents

    val marketShopDetail: MarketShopDetail?
        get() = cache.marketShopDetail

    val product: Product?
        get() = cache.product

    val evaluations: List<MarketShopEvaluations.Evaluation>?
        get() = cache.evaluations

    /**
     * A null shopCode sends no request and clears both shop detail and delivery components. A
     * failed response still stores its body, but delivery components become null. On success four
     * entries alternate title and description, delivery first, then returns; a null context leaves
     * the titles null.
     */
    suspend fun fetchShopDetail(context: Context?, shopCode: String?) {
        val response = shopCode?.let { getMarketplaceController().getShopDetail(shopCode) }
        // Both setters call saveCache, so the second cancels the first one's pending save and
        // schedules its own.
        this.setMarketShopDetail(response?.body)
        this.setDeliveryComponents(
            if (response?.isSuccessful == true)
                arrayOf(
                    DeliveryComponent(
                        DeliveryComponent.Types.TITLE,
                        context?.getString(R.string.PDPMarketplaceDelivery)
                    ),
                    DeliveryComponent(
                        DeliveryComponent.Types.DESCRIPTION,
                        response.body?.deliveryInformation
                    ),
                    DeliveryComponent(
                        DeliveryComponent.Types.TITLE,
                        context?.getString(R.string.PDPMarketplaceReturns)
                    ),
                    DeliveryComponent(
                        DeliveryComponent.Types.DESCRIPTION,
                        response.body?.returnPolicy
                    )
                ).toList()
            else null
        )
    }

    fun getRelatedProducts(): List<Product> = cache.relatedProducts ?: listOf()

    fun setDeliveryComponents(deliveryComponents: List<DeliveryComponent>?) {
        cache = cache.copy(deliveryComponents = deliveryComponents)
        saveCache()
    }

    fun setMarketShopDetail(marketShopDetail: MarketShopDetail?) {
        cache = cache.copy(marketShopDetail = marketShopDetail)
        saveCache()
    }

    fun setProduct(product: Product?) {
        cache = cache.copy(product = product)
        saveCache()
    }

    /**
     * Returns null when nothing has been stored for this product code.
     */
    private suspend fun loadCachedProduct(productCode: String): ProductCache? = withContext(Dispatchers.IO) {
        val sharedPref = app.getSharedPreferences(
            app.packageName, Context.MODE_PRIVATE
        )
        val json = sharedPref.getString(
            String.format("PRODUCT_CACHE_%s", productCode), null
        )
        if (json != null)
            Gson().fromJson(json, ProductCache::class.java) else null
    }

    /**
     * A restored snapshot replaces the whole cache, product included, and only when no shop detail
     * is held; evaluations are requested only when a shop id is known. Returns the resulting
     * cache.
     */
    suspend fun loadShopDetail(productCode: String) = withContext(Dispatchers.IO) {
        if (cache.marketShopDetail == null) {
            loadCachedProduct(productCode)?.let {
                cache = it
            }
        }
        if (cache.evaluations == null) cache.marketShopDetail?.id?.let {
            val response = getMarketplaceController().getShopEvaluations(it, 200)
            cache = cache.copy(
                evaluations = response.body?.evaluations?.toList()
            )
            saveCachedProduct(productCode)
        }
        // Searches at currentPage, and only when no related products are held.
        if (cache.relatedProducts.isNullOrEmpty()) searchProducts(productCode = productCode)
        cache
    }

    /**
     * Nothing is saved while no product is set, since the storage key needs its code.
     */
    private fun saveCache() {
        saveJob?.cancel()
        productCode?.let {
            saveJob = viewModelScope.launch {
                saveCachedProduct(it)
            }
        }
    }

    /**
     * Writes the cache as it is when this runs, not when scheduled; apply() commits to disk in the
     * background.
     */
    private suspend fun saveCachedProduct(productCode: String) = withContext(Dispatchers.IO) {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putString(
                String.format("PRODUCT_CACHE_%s", productCode),
                Gson().toJson(cache)
            ).apply()
    }

    suspend fun searchProducts(
        page: Int = currentPage,
        productCode: String
    ) {
        withContext(Dispatchers.IO) {
            cache.marketShopDetail?.offersPageUrl?.let { url ->
                // The search query is taken from the "q" parameter of the shop's offers page URL
                val query = url.let { Regex("q=(.*)").find(it)?.groupValues?.last() }
                    ?.let { URLDecoder.decode(it, "utf-8") } ?: return@let
                val response = getProductController().search(
                    null, FieldsRequested.DEFAULT, query, page, 5, null
                )
                val searchResult = response.body
                // A failed search leaves the cache unchanged; the count below is logged either
                // way.
                if (response.isSuccessful) {
                    // Earlier results come first and the new page is appended at the end; running
                    // the same page twice keeps both copies.
                    val relatedProducts = ArrayList<Product>().apply {
                        addAll(getRelatedProducts())
                        searchResult?.products?.also { addAll(size, it) }
                    }
                    cache = cache.copy(
                        lastSearch = searchResult,
                        relatedProducts = relatedProducts
                    )
                    saveCachedProduct(productCode)
                }
                Timber.d("Products ${searchResult?.products?.size}")
            }
        }
    }

    /**
     * Marked Parcelable, and also converted to and from JSON with Gson for the shared preferences
     * entry.
     */
    @Parcelize
    data class ProductCache(
        val product: Product? = null,
        val deliveryComponents: List<DeliveryComponent>? = null,
        val marketShopDetail: MarketShopDetail? = null,
        val evaluations: List<MarketShopEvaluations.Evaluation>? = null,
        val lastSearch: ProductSearch? = null,
        val relatedProducts: List<Product>? = null
    ) : Parcelable {
        fun getCurrentPage(): Int = lastSearch?.pagination?.currentPage ?: 0
    }
}
