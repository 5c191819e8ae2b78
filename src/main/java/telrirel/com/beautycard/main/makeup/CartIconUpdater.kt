/*
 * Sets the makeup settings manager's cart icon from a possibly null cart each time it is invoked.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.isCartNotEmpty

internal class CartIconUpdater(private val manager: MakeUpSettingsManager) : (Cart?) -> Unit {

    override fun invoke(cart: Cart?) {
        updateCartIcon(cart)
    }

    private fun updateCartIcon(cart: Cart?) {
        // A cart with items gets the full icon and anything else gets the plain one; each call
        // overwrites the icon, so the latest cart decides.
        if (cart.isCartNotEmpty()) {
            manager.cartIcon = R.drawable.icon_cart_full
        } else {
            manager.cartIcon = R.drawable.icon_cart
        }
    }
}
