/*
 * Sets the marketplace delivery address on the server and syncs the cart only if that succeeds. It
 * reports the server response to the callback on the main thread, whether or not the call
 * succeeded.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setMarketplaceAddressRequest(
    address: Address,
    callback: ((ApiResponse<*, *>) -> Unit)?
) {
    val cartController = getCartController()

    val response = cartController.setMarketplaceDeliveryAddress(address)

    if (response.isSuccessful) {
        getCartManager().suspendSyncCart()
    }

    // The sync result is dropped, so the callback sees only the address response.
    withContext(Dispatchers.Main) { notifyMarketplaceAddress(callback, response) }
}
