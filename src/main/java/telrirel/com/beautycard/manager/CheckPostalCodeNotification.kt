/*
 * Turns a postal-code check result into the callback's two arguments; a null response reports
 * false with an empty fallback delivery method.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.CheckPostalCodeResponse

internal class CheckPostalCodeNotification(
    private val callback: Function2<Boolean, String, Unit>?,
    private val response: CheckPostalCodeResponse?
) {
    operator fun invoke() {
        callback?.invoke(response?.isAvailable ?: false, response?.fallbackDeliveryMethod ?: "")
    }
}
