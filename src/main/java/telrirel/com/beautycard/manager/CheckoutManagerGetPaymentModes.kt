/*
 * Hands a payment-mode list response unchanged to an optional callback; with no thread switch, the
 * callback runs wherever the caller invoked this.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.payment.PaymentModeList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun notifyPaymentModes(
        callback: ((ApiResponse<PaymentModeList, Response<PaymentModeList>>) -> Unit)?,
        response: ApiResponse<PaymentModeList, Response<PaymentModeList>>) {
    callback?.invoke(response)
}
