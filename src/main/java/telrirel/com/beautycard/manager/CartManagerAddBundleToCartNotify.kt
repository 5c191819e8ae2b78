package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.CartModifications
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Passes the response of adding the bundle entries to the cart to the caller on the main thread.
 */
internal class CartManagerAddBundleToCartNotify(
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?,
    private val `$response`: ApiResponse<CartModifications, Response<CartModifications>>
) {
    suspend fun invokeSuspend() {
        // Runs on the main thread so the callback can touch the UI. The response is passed on
        // whether the add succeeded or failed.
        withContext(Dispatchers.Main) {
            `$onResult`?.invoke(`$response`)
        }
    }
}
