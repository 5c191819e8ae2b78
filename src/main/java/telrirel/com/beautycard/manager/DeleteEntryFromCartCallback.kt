package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.network.ApiResponse
import telrirel.com.beautycard.app.analytics.Analytics
import retrofit2.Response

/**
 * Notifies the caller with the delete entry from cart response
 * @param callback The optional callback function
 * @param response The delete response model
 * @param entry The [OrderEntry] that was removed
 * @param source The page location from which the entry was removed from
 * @param sourceName The name relating to the source for analytics
 * @param position The position of the entry in the list
 */
fun notifyDeleteEntryFromCart(
    callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?,
    response: ApiResponse<Unit, Response<Unit>>,
    entry: OrderEntry,
    source: String?,
    sourceName: String?,
    position: Int?
) {
    // The caller hears about every outcome, success or failure, before any analytics tracking
    // runs.
    callback?.invoke(response)

    // Failed deletes still reach the callback above but are never tracked as a removal.
    if (response.isSuccessful()) {
        // A null quantity is counted as a single unit removed.
        Analytics.trackRemoveFromCart(
            source,
            sourceName,
            entry,
            position,
            entry.quantity ?: 1
        )
    }
}
