/*
 * Sends one delivery-mode update per shop, in map order, then hands notifySelectedDeliveryModes a
 * flag that is true if any update succeeded, on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.services.FieldsRequested
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

internal suspend fun setMarketplaceSelectedDeliveryModesTask(
    deliveryModes: HashMap<String, Pair<String, Int>>,
    callback: ((Boolean) -> Unit)?
) {
    // Set once any of the entry updates succeeds
    val atomicBoolean = AtomicBoolean(false)
    deliveryModes.forEach {
        val res = getCartController().setMarketplaceSelectedDeliveryModes(
            fields = FieldsRequested.FULL,
            selectedShippingOptionCode = it.value.first,
            shopId = it.key,
            leadTimeToShip = it.value.second
        )
        if (res.isSuccessful()) {
            atomicBoolean.set(true)
        }
    }
    // Reached only after every entry has been tried, so the flag is final; an empty map leaves it
    // false.
    withContext(Dispatchers.Main) {
        notifySelectedDeliveryModes(callback, atomicBoolean)
    }
}
