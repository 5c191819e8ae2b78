/*
 * Holds the save-for-later wishlist in LiveData and wraps the wishlist controller's add, delete
 * and fetch calls. Add and remove need the wishlist code stored in that LiveData, so they do
 * nothing until sync has loaded it. A successful removal triggers sync, which refreshes the
 * LiveData, and each API result goes to the caller's callback.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.interaction.AppSection
import telrirel.com.beautycard.app.analytics.interaction.InteractionId
import telrirel.com.beautycard.app.analytics.interaction.InteractionType
import telrirel.com.beautycard.app.analytics.interaction.ScreenSection
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.wishListController

class SaveForLaterManager {

    /**
     * SupervisorJob stops one failed launch from cancelling the others, and launches without their
     * own dispatcher run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val wishlist = MutableLiveData<Wishlist>()

    companion object {
        // Renames the Java getter so it does not clash with getInstance() below, which would have
        // the same JVM signature.
        @get:JvmName("instanceValue")
        val instance = SaveForLaterManager()

        fun getInstance() = instance
    }

    fun addToSaveForLaterIfLoggedIn(product: Product?, onCompletion: (ApiResponse<*, *>) -> Unit) {
        // When logged out, returns without calling onCompletion.
        if (!authManager.isLoggedIn()) return
        addToSaveForLater(product, onCompletion)
    }

    fun addToSaveForLater(
        product: Product?,
        onCompletion: (ApiResponse<WishlistResponse, Response<WishlistResponse>>) -> Unit
    ) {
        product?.code?.let {
            // With no product code or no synced wishlist, nothing is launched and onCompletion is
            // never called.
            wishlist.value?.code?.let { id ->
                scope.launch {
                    val result = wishListController.addProduct(id, it)
                    onCompletion.invoke(result)
                }
            }
        }
    }

    fun removeFromSaveForLaterWishlist(productId: String?, onRemoved: ((Boolean) -> Unit)? = null, onCompletion: (ApiResponse<Unit, Response<Unit>>) -> Unit) {
        // Tracked before the null check, so it is logged even when nothing is removed.
        Analytics.trackUserInteraction(
            AppSection.PRODUCTS,
            InteractionId.PDP_CTA,
            InteractionType.REMOVE_FROM_WISHLIST,
            ScreenSection.BODY
        )
        if (productId == null) return
        wishlist.value?.code?.let {
            scope.launch {
                val result = wishListController.deleteProduct(it, productId)
                onCompletion.invoke(result)

                if (result.isSuccessful) { // Only sync wishlist on removal when this was successful
                    onRemoved?.invoke(false)
                    sync()
                }
            }
        }
    }

    fun sync(
        forceMainThread: Boolean = false,
        onCompletion: ((ApiResponse<Wishlist, Response<Wishlist>>) -> Unit)? = null
    ) {

        // On the IO dispatcher, so onCompletion below is called off the main thread.
        scope.launch(Dispatchers.IO) {
            val result = wishListController.getSaveForLater(fields = FieldsRequested.FULL)
            result.body?.let {
                // withContext sets the value before onCompletion runs, while postValue only queues
                // it for the main thread.
                if (forceMainThread) {
                    withContext(Dispatchers.Main) {
                        wishlist.value = it
                    }
                } else {
                    wishlist.postValue(it)
                }
            }
            // Called even when the body is null and the LiveData is unchanged.
            onCompletion?.invoke(result)
        }
    }
}
