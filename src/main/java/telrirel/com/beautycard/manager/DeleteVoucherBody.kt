package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

/**
 * Calls to delete the voucher from cart and notifies the caller on the delete response
 * @param code The code of the voucher to remove
 * @param callback The optional callback function
 */
internal suspend fun CartManager.deleteVoucherBody(
    code: String,
    callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?
) {
    val response = getCartController().deleteVoucher(code)

    // Unlike entry deletion, a successful voucher removal always reloads the cart; a failed one
    // leaves it as is.
    if (response.isSuccessful()) {
        suspendSyncCart()
    }

    // The callback runs on the main thread after the reload call.
    withContext(Dispatchers.Main) {
        notifyDeleteVoucher(
            callback,
            response
        )
    }
}
