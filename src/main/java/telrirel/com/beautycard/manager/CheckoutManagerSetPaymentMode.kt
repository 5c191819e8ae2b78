/*
 * Sets the payment mode through the cart controller; on success it syncs the cart and, from the
 * sync result, notifies the callback, tracks payment-info analytics and re-emits the payment
 * modes. On failure the original response goes to the callback on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setPaymentModeTask(
    paymentModeCode: String,
    callback: ((ApiResponse<*, *>) -> Unit)?,
    checkoutManager: CheckoutManager
) {
    val res = getCartController().setPaymentMode(paymentModeCode)
    if (res.isSuccessful()) {
        // On this path the callback gets the sync response, not the payment-mode response.
        getCartManager().sync(true) {
            callback?.invoke(it)
            Analytics.trackAddPaymentInfo(getCartManager().cartLiveData.value)
            // Re-emit the current payment modes so observers refresh
            checkoutManager.getPaymentModesLiveData().value = checkoutManager.getPaymentModesLiveData().value
        }
    } else {
        withContext(Dispatchers.Main) {
            callback?.invoke(res)
        }
    }
}
