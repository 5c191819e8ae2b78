/*
 * Fetches full details for the product codes in tokens and stores the list on the fragment. Each
 * product is then filed under the root category of the first look category whose id list contains
 * its code. Products with no matching category, or no root found for it, are left out.
 * productsByRoot is filled in place, so entries it already holds are kept and extended. The
 * grouped map is then shown on the main thread.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenRootCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.productController

internal suspend fun performLoadProducts(
    tokens: List<String>,
    fragment: VCMakeUpProductsLookFragment,
    categories: List<Pair<ArwenCategory, List<String>?>>,
    response: ArwenResponse,
    productsByRoot: MutableMap<ArwenRootCategory, MutableList<Product>>,
    category: ArwenCategory
) {
    val productsResponse: ApiResponse<Map<String, Product>, Response<Map<String, Product>>> = productController.getProductsDetail(
        tokens,
        FieldsRequested.FULL
    )

    // Keeps only the map's values; a missing response or body gives null.
    val products: List<Product>? = productsResponse.response?.body()?.map { (_, value) -> value }

    fragment.products = products

    // Read back from the fragment so that a null result becomes an empty list and the loop does
    // nothing.
    val loadedProducts: List<Product> = fragment.products ?: ArrayList()

    // Group the loaded products by the root category of the look category that lists them
    for (product in loadedProducts) {
        // Only the first match counts: if code A appears in the lists of categories X and Y, the
        // product goes under X's root alone.
        val pair = categories.firstOrNull { c -> c.second?.any { id ->
                id == product.code
            } == true }
        val arwenRootCategory = fragment.findRootCategory(
            response,
            pair?.first
        )

        if (pair?.first != null && arwenRootCategory != null) {
            val rootProducts = productsByRoot.getOrPut(arwenRootCategory) { mutableListOf() }
            rootProducts.add(product)
        }
    }

    // The list and overlay are views, so the display step switches back to the main thread.
    withContext(Dispatchers.Main) {
        showLoadedProducts(fragment, category, productsByRoot)
    }
}
