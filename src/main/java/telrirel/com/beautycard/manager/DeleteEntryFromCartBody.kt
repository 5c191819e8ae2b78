package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

/**
 * Calls to delete the entry from cart and notifies the caller on the delete response
 * @param entry The [OrderEntry] that was removed
 * @param refreshCartDetails A flag to refresh the cart details (reload cart)
 * @param source The page location from which the entry was removed from
 * @param sourceName The name relating to the source for analytics
 * @param position The position of the entry in the list
 * @param callback The optional callback function
 */
suspend fun CartManager.deleteEntryFromCartBody(
    entry: OrderEntry,
    refreshCartDetails: Boolean,
    source: String?,
    sourceName: String?,
    position: Int?,
    callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?
) {
    val response = getCartController().deleteEntry(entry)

    // The cart is reloaded only when the delete succeeded and the caller asked for it.
    if (response.isSuccessful() && refreshCartDetails) {
        // This call comes before the callback is notified.
        suspendSyncCart()
    }

    // The callback and analytics run on the main thread after the network call and any reload have
    // returned.
    withContext(Dispatchers.Main) {
        notifyDeleteEntryFromCart(
            callback,
            response,
            entry,
            source,
            sourceName,
            position
        )
    }
}
