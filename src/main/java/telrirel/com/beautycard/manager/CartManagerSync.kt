/*
 * Fetches the current cart, publishes it to the manager's cart LiveData, clears the checkout
 * LiveData and reloads user addresses. Only then is the raw response passed to the callback on the
 * main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.checkoutManager

internal class CartManagerSync(
        private val refresh: Boolean,
        private val manager: CartManager,
        private val callback: ((ApiResponse<Cart, Response<Cart>>) -> Unit)?) {


    suspend fun execute() {
        val response = cartController.getCurrentCart(true)
        // body may be null, and that null is then published as the cart.
        val cart = response.body

        // With refresh, the cart is set at once on Main before the address load. Otherwise
        // postValue queues it from the current thread, so observers may see it later.
        if (refresh)
            withContext(Dispatchers.Main) { CartManagerSyncStore(manager, cart).execute() }
        else {
            manager.cartLiveData.postValue(cart)
            checkoutManager.getCheckoutLiveData().postValue(null)
        }
        addressManager.getUserAddressesSync()

        withContext(Dispatchers.Main) { CartManagerSyncCallback(callback, response).execute() }
    }
}
