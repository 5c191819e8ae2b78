/*
 * Applies the points amount through the cart controller, resyncs the cart only on success, and
 * hands the raw response to the callback, if any, on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setPayWithPointsTask(payWithPoints: Int, callback: ((ApiResponse<*, *>) -> Unit)?) {
    val res = getCartController().payWithPoints(payWithPoints)
    if (res.isSuccessful()) {
        getCartManager().suspendSyncCart()
    }
    withContext(Dispatchers.Main) {
        callback?.invoke(res)
    }
}
