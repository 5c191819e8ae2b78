/*
 * Cancels an order through the order controller. Only when the cancel succeeds does it also sync
 * the cart. It then switches to the main dispatcher, where CancelOrderNotification hands the same
 * response to the callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getOrderController

internal class CancelOrderTask(
    private val orderId: String,
    private val callback: Function1<ApiResponse<*, *>, Unit>?
) {
    suspend operator fun invoke() {
        val orderController = getOrderController()
        // The first parameter keeps its default value
        orderController.cancelOrder(orderId = orderId).also { response ->
            if (response.isSuccessful)
                // This runs before the switch to Main, so on success the callback fires only after
                // this sync call returns; a failed cancel skips the sync but is still reported.
                getCartManager().suspendSyncCart()
            withContext(Dispatchers.Main) {
                CancelOrderNotification(callback = callback,
                    response = response).invoke()
            }
        }
    }
}
