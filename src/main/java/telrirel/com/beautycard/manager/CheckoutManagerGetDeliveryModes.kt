package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.z

internal fun notifyDeliveryModes(
        callback: ((ApiResponse<DeliveryModeList, z<DeliveryModeList>>) -> Unit)?,
        response: ApiResponse<DeliveryModeList, z<DeliveryModeList>>) {
    // A null callback drops the response. Otherwise it runs on the calling thread.
    callback?.invoke(response)
}
