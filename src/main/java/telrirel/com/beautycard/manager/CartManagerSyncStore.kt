/*
 * Publishes a cart to the manager's LiveData and clears checkout data; setting value directly
 * needs the main thread, which CartManagerSync provides.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.Cart
import telrirel.com.beautycard.manager.ext.checkoutManager

internal class CartManagerSyncStore(private val manager: CartManager, private val cart: Cart?) {

    suspend fun execute() {
        manager.cartLiveData.value = cart
        checkoutManager.getCheckoutLiveData().postValue(null)
    }
}
