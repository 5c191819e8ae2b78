package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.AddEGiftCardResponse
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * Passes the response of adding an e-gift card to the caller.
 */
internal class CartManagerAddEGiftCardResult(
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?,
    private val `$response`: ApiResponse<AddEGiftCardResponse, Response<AddEGiftCardResponse>>
) {
    suspend fun invokeSuspend() {
        // Runs on whatever context calls it. A null callback discards the response.
        `$onResult`?.invoke(`$response`)
    }
}
