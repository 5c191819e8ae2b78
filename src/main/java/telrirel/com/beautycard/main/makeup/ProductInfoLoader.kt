/*
 * Fetches details for one product through the product controller inside a coroutine, then passes
 * the response to ProductInfoAnalytics on the main thread.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.makeup.models.arwen.ArwenProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getProductController

internal class ProductInfoLoader(private val product: ArwenProduct, private val fragment: SDSelverelFragment) {

    suspend fun load() {
        val productController = getProductController()
        // This request runs on the caller's dispatcher; only the handling step after it is
        // switched to Main.
        val response = productController.getProductDetail(product.id)
        // The result is handed to the fragment on the main thread
        withContext(Dispatchers.Main) {
            ProductInfoAnalytics(response, fragment, product).run()
        }
    }
}
