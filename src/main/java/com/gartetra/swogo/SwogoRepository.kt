/*
 * Fetches alternative products and accessory bundles through a SwogoService and wraps every
 * outcome in a SwogoResult, turning exceptions and unsuccessful responses into an Error instead of
 * throwing. getAlternatives makes one product request. getBundles makes two: it first loads the
 * models for a product code, then requests products for the accessory codes those models name. It
 * then joins the product details back onto the models as SwogoBundle lists.
 */
package com.gartetra.swogo

import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.swogo.network.SwogoService
import com.gartetra.swogo.network.model.SwogoBundle
import com.gartetra.swogo.network.model.SwogoItem
import com.gartetra.swogo.network.model.SwogoModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SwogoRepository(private val application: ConsumerApp, private val baseUrl: String) {

    /**
     * Resolved lazily on first use, with the application and base URL passed as injection
     * parameters.
     */
    private val swogoService: SwogoService by KoinJavaComponent.inject(
        SwogoService::class.java,
        parameters = {
            parametersOf(application, baseUrl)
        }
    )

    /**
     * Only the fields of the request that produced it are set; any other field keeps its default,
     * so callers check error first.
     */
    class SwogoResult(
        val bundles: ArrayList<SwogoBundle>? = null,
        val hasMoreBundles: Boolean = false,
        val alternatives: ArrayList<Product>? = null,
        val products: List<Product>? = null,
        var error: Error? = null,
    ) {
        data class Error(val msg: String?)
    }

    suspend fun getAlternatives(alternativeCodes: List<String>): SwogoResult {
        val response = try {
            swogoService.fetchProducts(alternativeCodes)
        } catch (e: Exception) {
            // A thrown exception returns at once, so the response check below never runs.
            return SwogoResult(error = SwogoResult.Error(e.message))
        }
        return if (response.isSuccessful && response.body != null) {
            SwogoResult(alternatives = toProductList(response.body!!))
        } else {
            SwogoResult(error = SwogoResult.Error(response.errorMessage))
        }
    }

    suspend fun getBundles(productCode: String, bundleToShow: Int?): SwogoResult {
        val response = try {
            swogoService.fetchSwogoModels(productCode)
        } catch (e: Exception) {
            return SwogoResult(error = SwogoResult.Error(e.message))
        }
        // The bundle list is built only for a successful response with a body; otherwise the error
        // body text becomes the message.
        if (response.isSuccessful && response.body() != null) {
            val swogoBundles = try {
                getSwogoBundles(response.body()!!, bundleToShow)
            } catch (e: Exception) {
                // Also catches failures from the second product request made inside
                // getSwogoBundles.
                return SwogoResult(error = SwogoResult.Error(e.message))
            }
            return SwogoResult(bundles = swogoBundles.second, hasMoreBundles = swogoBundles.first)
        } else {
            return SwogoResult(error = SwogoResult.Error(response.errorBody()?.string()))
        }
    }

    private fun toProductList(prdMap: Map<String, Product>): ArrayList<Product> {
        val bundleProducts: ArrayList<Product> = ArrayList()
        // Keeps the map's values in its iteration order and drops the keys.
        bundleProducts.addAll(prdMap.map { it.value })
        return bundleProducts
    }

    private suspend fun getSwogoBundles(
        swogoResponse: HashMap<String, List<SwogoModel>>,
        bundleToShow: Int?
    ): Pair<Boolean, ArrayList<SwogoBundle>> {
        val result = ArrayList<SwogoBundle>()
        // Only the first map entry is used, so models under any other key are ignored.
        val swogoBundleForCurrentAlternative = swogoResponse.values.firstOrNull()
        if (swogoBundleForCurrentAlternative.isNullOrEmpty()) {
            return Pair(false, result)
        }
        var swogoBundles: List<SwogoModel> = swogoBundleForCurrentAlternative
        var hasMoreBundles = false
        // Example: bundleToShow 3 with 5 models gives hasMoreBundles true and keeps 3;
        // bundleToShow 10 with 4 models gives false and keeps all 4.
        bundleToShow?.let {
            hasMoreBundles = swogoBundles.size > it
            swogoBundles = swogoBundleForCurrentAlternative.subList(0, it.coerceAtMost(swogoBundles.size))
        }
        // Each model's accessories is a list of code lists, and only the first code of each list
        // is requested; [[A,B],[C]] asks for A and C.
        val accessoryCodes =
            swogoBundles.filter { it.accessories?.firstOrNull() != null }.flatMap { swogoModelItem ->
                swogoModelItem.accessories!!.mapNotNull { it.firstOrNull() }
            }.toMutableList()

        val accessoryProductsMapResponse = swogoService.fetchProducts(accessoryCodes)
        // With no body, no bundles are built, but hasMoreBundles is still returned as computed.
        accessoryProductsMapResponse.body?.let { accessoryProductsMap ->
            swogoBundles.forEach { swogoModel ->
                swogoModel.accessories?.let { accessories ->
                    val bundleProducts: ArrayList<SwogoItem> = ArrayList()

                    // The first code of each accessory list is the bundle item, the remaining codes stay with it
                    accessories.forEach { acc ->
                        val parentCode = acc.firstOrNull()
                        val accsLeft = acc.toMutableList()
                        accsLeft.remove(parentCode)

                        // An item whose first code is not in the returned map is silently left out
                        // of its bundle.
                        accessoryProductsMap[parentCode]?.let { parentProduct ->
                            bundleProducts.add(
                                SwogoItem(
                                    parentProduct,
                                    accsLeft
                                )
                            )
                        }
                    }
                    // One bundle is added for each model with non-null accessories, even if none
                    // of its products were found.
                    result.add(SwogoBundle(bundleProducts))
                }
            }
        }
        return Pair(hasMoreBundles, result)
    }
}
