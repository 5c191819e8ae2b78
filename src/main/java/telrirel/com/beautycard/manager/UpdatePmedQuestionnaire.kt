/*
 * Saves questionnaire answers for the active cart, resyncs the cart on success, and passes the
 * response to the optional callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import telrirel.com.beautycard.manager.ext.getCartController

internal suspend fun updatePmedQuestionnaireState(
    activeCartId: String,
    pmedVersion: Int,
    answers: HashMap<String, String>,
    manager: CartManager,
    callback: ((ApiResponse<*, *>) -> Unit)?
) {
    val response = getCartController().updatePmedQuestionnaire(activeCartId, pmedVersion, answers)
    if (response.isSuccessful) {
        manager.suspendSyncCart()
    }
    // No switch to the main thread happens here, unlike the entry update.
    callback?.invoke(response)
}
