/*
 * Sets the cart's delivery address on the server, sending the address id. On failure it reports
 * the response to the callback on the main thread and stops. On success it syncs the cart and then
 * makes the address the default.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getAddressManager
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setDeliveryAddressRequest(
    address: Address,
    manager: CheckoutManager,
    scope: CoroutineScope,
    callback: ((ApiResponse<*, *>) -> Unit)?
) {
    val cartController = getCartController()

    val response = cartController.setDeliveryAddress(address.id.toString(), manager.languageCode, manager.currency.currencyCode)
    if (!response.isSuccessful) {
        withContext(Dispatchers.Main) {
            notifyDeliveryAddress(callback, response)
        }

        return
    }

    getCartManager().suspendSyncCart()

    getAddressManager().setDefaultAddress(scope, address) {
        // The handler gets the setDefaultAddress result together with the original
        // setDeliveryAddress response.
        DeliveryAddressResponseHandler(scope, callback, response)(it)
    }
}
