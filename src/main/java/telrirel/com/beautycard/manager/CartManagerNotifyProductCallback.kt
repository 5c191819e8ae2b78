/*
 * Turns a product-interest response into the two callback arguments, whether it succeeded and its
 * error message, with an empty string passed when there is no message.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.product.ProductInterestRelation
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal class CartManagerNotifyProductCallback(
        private val callback: ((Boolean, String) -> Unit)?,
        private val response: ApiResponse<ProductInterestRelation, Response<ProductInterestRelation>>) {

    suspend fun execute() {
        callback?.invoke(response.isSuccessful, response.errorMessage ?: "")
    }
}
