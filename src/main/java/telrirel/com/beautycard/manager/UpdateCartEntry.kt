/*
 * Sends a new quantity for one cart entry and resyncs the cart through the manager only if the
 * server accepts it. It then hands the response to the optional callback on the main thread, after
 * any sync has finished.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.getCartController

internal suspend fun updateCartEntryState(
    entry: OrderEntry,
    quantity: Int,
    manager: CartManager,
    callback: ((ApiResponse<CartModification, Response<CartModification>>) -> Unit)?
) {
    // Only the entry number and new quantity are copied into the request; other fields of the
    // passed entry are not sent.
    val response = getCartController().updateEntry(
        OrderEntry(entryNumber = entry.entryNumber, quantity = quantity)
    )
    if (response.isSuccessful) {
        manager.suspendSyncCart()
    }
    // This runs on failure too, so callers must check the response themselves.
    withContext(Dispatchers.Main) {
        CartManagerUpdateCartEntryCallback(callback, response).execute()
    }
}
