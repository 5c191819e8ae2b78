/*
 * Checks a postal code for a delivery mode through the cart controller. The response body, which
 * may be null, is then passed on the main dispatcher to CheckPostalCodeNotification for the
 * callback.
 */
package telrirel.com.beautycard.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

internal class CheckPostalCodeTask(
    private val postalCode: String?,
    private val manager: CheckoutManager,
    private val deliveryModeCode: String,
    private val callback: Function2<Boolean, String, Unit>?
) {
    suspend operator fun invoke() {
        val cartController = getCartController()
        // When postalCode is null, the manager's first available code is used; a non-null value,
        // even an empty one, is sent as given.
        val selectedCode = postalCode ?: manager.getFirstAvailablePostalCode()
        cartController.checkPostalCode(deliveryModeCode, selectedCode).also { response ->
            withContext(Dispatchers.Main) {
                CheckPostalCodeNotification(callback = callback,
                    response = response.body).invoke()
            }
        }
    }
}
