package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.product.ProductsReference
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Passes the response of loading the bundle's products to the caller on the main thread.
 */
internal class CartManagerAddBundleToCartNotifyProducts(
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?,
    private val `$response`: ApiResponse<ProductsReference, Response<ProductsReference>>
) {
    suspend fun invokeSuspend() {
        // Runs on the main thread. The caller gets the product lookup response itself, not a cart
        // update.
        withContext(Dispatchers.Main) {
            `$onResult`?.invoke(`$response`)
        }
    }
}
