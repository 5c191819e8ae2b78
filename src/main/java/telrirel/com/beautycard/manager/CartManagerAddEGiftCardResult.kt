package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.AddEGiftCardResponse
import com.gartetra.asw.consumer2.network.network.NetworkResponse
import retrofit2.z

/**
 * Passes the response of adding an e-gift card to the caller.
 */
internal class CartManagerAddEGiftCardResult(
    private val `$onResult`: ((NetworkResponse<*, *>) -> Unit)?,
    private val `$response`: NetworkResponse<AddEGiftCardResponse, z<AddEGiftCardResponse>>
) {
    suspend fun invokeSuspend() {
        // Runs on whatever context calls it. A null callback discards the response.
        `$onResult`?.invoke(`$response`)
    }
}
