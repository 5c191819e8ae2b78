package telrirel.com.beautycard.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R

/**
 * Reports on the main thread that the bundle has no products to add.
 */
internal class CartManagerAddBundleToCartNoProductsLabel(private val `$onLabel`: ((Int) -> Unit)?) {
    suspend fun invokeSuspend() {
        // Runs on the main thread so the callback can touch the UI. A null callback drops the
        // message.
        withContext(Dispatchers.Main) {
            // The callback gets a string resource id, not the text itself.
            `$onLabel`?.invoke(R.string.NoProductBundleMessage)
        }
    }
}
