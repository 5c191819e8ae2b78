/*
 * Wraps a delivery-address step as a callable that launches on the main dispatcher of the given
 * scope and passes a stored response to the callback through notifyDeliveryAddress.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

internal class DeliveryAddressResponseHandler(private val scope: CoroutineScope,
                                             private val callback: ((ApiResponse<*, *>) -> Unit)?,
                                             private val response: ApiResponse<Unit, Response<Unit>>) :
        (ApiResponse<Unit, Response<Unit>>) -> Unit {

    override fun invoke(defaultAddressResponse: ApiResponse<Unit, Response<Unit>>) = onResponse(defaultAddressResponse)

    /**
     * Reports the response captured at construction, while the argument is accepted only to fit
     * the function type.
     */
    fun onResponse(defaultAddressResponse: ApiResponse<Unit, Response<Unit>>) {
        scope.launch(Dispatchers.Main) {
            notifyDeliveryAddress(callback, response)
        }
    }
}
