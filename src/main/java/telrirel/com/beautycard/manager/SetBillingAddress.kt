/*
 * Sets the cart's billing address by id and reports the outcome to the callback on the main
 * thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getAddressManager
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setBillingAddressTask(address: Address, scope: CoroutineScope, callback: ((ApiResponse<*, *>) -> Unit)?) {
    val response = getCartController().setBillingAddress(address.id.toString())
    // A failed response is reported at once, with no cart sync or default-address change.
    if (!response.isSuccessful) {
        withContext(Dispatchers.Main) {
            callback?.invoke(response)
        }
    } else {
        // The cart is synced before the address becomes the default, and the callback fires only
        // after setDefaultAddress calls back.
        getCartManager().suspendSyncCart()
        getAddressManager().setDefaultAddress(scope, address) {
            // The billing response is reported, not the result of this call
            scope.launch(Dispatchers.Main) {
                callback?.invoke(response)
            }
        }
    }
}
