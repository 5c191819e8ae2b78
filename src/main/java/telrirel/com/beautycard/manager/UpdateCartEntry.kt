package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.z
import telrirel.com.beautycard.manager.ext.getCartController

private suspend fun CartManager.updateCartEntry(
    entry: OrderEntry,
    quantity: Int,
    callback: (ApiResponse<CartModification?, z<CartModification?>?>) -> Unit
) {
    // Only the entry number and the new quantity are sent.
    val response = getCartController().updateEntry(
        OrderEntry(entryNumber = entry.entryNumber, quantity = quantity)
    )
    if (response.isSuccessful) {
        suspendSyncCart()
    }
    // The callback runs on the main thread after any cart sync has finished.
    withContext(Dispatchers.Main) {
        callback(response)
    }
}
