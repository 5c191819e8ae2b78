/*
 * Adapts a wish-list entry to the cart row model, so the cart product holder can draw it with the
 * caller's shared edit flag and callbacks.
 */
package telrirel.com.beautycard.main.utils

import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.cart.holder.CartProductHolder.CartAction
import telrirel.com.beautycard.main.cart.holder.CartProductHolder.Model
import java.util.concurrent.atomic.AtomicBoolean

fun WishListEntry.toCartItem(
    isEditEnabled: AtomicBoolean,
    onInfoClicked: (() -> Unit)?,
    onActionEvent: (CartProductHolder, Model, CartAction, Int) -> Unit,
): Model {
    // Wraps the product as a one-unit order entry whose total is the product's own price, which
    // may be null, and marks the row as a save-for-later item.
    return Model(
        entry = OrderEntry(
            product = product,
            quantity = 1,
            totalPrice = product?.price,
        ),
        isEditEnabled = isEditEnabled,
        onActionEvent = onActionEvent,
        onInfoClicked = onInfoClicked,
        isSaveForLaterItem = true,
    )
}
