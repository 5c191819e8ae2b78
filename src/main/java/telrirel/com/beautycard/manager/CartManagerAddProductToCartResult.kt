package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * Passes the response of adding a product to the cart to the caller.
 */
internal class CartManagerAddProductToCartResult(
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?,
    private val `$response`: ApiResponse<CartModification, Response<CartModification>>
) {
    suspend fun invokeSuspend() {
        // Runs on whatever context calls it. A null callback discards the response.
        `$onResult`?.invoke(`$response`)
    }
}
