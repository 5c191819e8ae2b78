package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * Notifies the caller with the delete voucher response
 * @param callback The optional callback function
 * @param response The delete response model
 */
fun notifyDeleteVoucher(
    callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?,
    response: ApiResponse<Unit, Response<Unit>>
) {
    // A null callback is skipped; otherwise the response is passed on unchanged, success or
    // failure.
    callback?.invoke(response)
}
