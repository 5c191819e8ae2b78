/*
 * Forwards an already-fetched delivery-mode list response, unchanged, to an optional callback; it
 * switches no thread, so the callback runs on the caller's.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun notifyDeliveryModes(
        callback: ((ApiResponse<DeliveryModeList, Response<DeliveryModeList>>) -> Unit)?,
        response: ApiResponse<DeliveryModeList, Response<DeliveryModeList>>) {
    callback?.invoke(response)
}
