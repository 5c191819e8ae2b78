package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.services.FieldsRequested
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

/**
 * Entries are requested one at a time; the callback gets true if at least one succeeded, and false
 * when all failed or the map is empty.
 */
private suspend fun setMarketplaceSelectedDeliveryModes(
    deliveryModes: HashMap<String, Pair<String?, Int>>,
    callback: ((Boolean) -> Unit)
) {
    // Set once any of the entry updates succeeds
    val atomicBoolean = AtomicBoolean(false)
    deliveryModes.forEach {
        val res = getCartController().getEntryFields(
            fieldsRequested = FieldsRequested.FULL,
            storeId = it.value.first,
            productCode = it.key,
            qty = it.value.second
        )
        if (res.isSuccessful()) {
            atomicBoolean.set(true)
        }
    }
    withContext(Dispatchers.Main) {
        callback(atomicBoolean.get())
    }
}
