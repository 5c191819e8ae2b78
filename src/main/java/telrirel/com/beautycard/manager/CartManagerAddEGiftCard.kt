package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.manager.ext.cartController

/**
 * Adds an e-gift card to the cart, refreshes the cart state and reports the response on the
 * main thread.
 */
internal class CartManagerAddEGiftCard(
    private val `$values`: Map<String, Any>,
    private val `this$CartManager`: CartManager,
    private val `$onResult`: ((ApiResponse<*, *>) -> Unit)?
) {
    suspend fun invokeSuspend() {
        val response = cartController.addEGiftCard(`$values`)
        // The cart state is refreshed whether or not the gift card was added, before the caller is
        // told.
        `this$CartManager`.suspendSyncCart()
        // Launched on the manager's scope, so this method returns without waiting for the
        // callback.
        `this$CartManager`.scope.launch(Dispatchers.Main) {
            CartManagerAddEGiftCardResult(`$onResult`, response).invokeSuspend()
        }
    }
}
