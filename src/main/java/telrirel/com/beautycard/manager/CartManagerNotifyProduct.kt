/*
 * Registers interest in one product, passing its code as productKey, then reports success and any
 * error message on the main thread through CartManagerNotifyProductCallback.
 */
package telrirel.com.beautycard.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.productInterestsController

internal class CartManagerNotifyProduct(
        private val productCode: String,
        private val callback: ((Boolean, String) -> Unit)?) {

    suspend fun execute() {
        val response = productInterestsController.setProductInterests(productKey = productCode)

        withContext(Dispatchers.Main) { CartManagerNotifyProductCallback(callback, response).execute() }
    }
}
