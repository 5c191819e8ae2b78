/*
 * Keeps the signed-in user's current wishlist in a single shared LiveData and runs the wishlist
 * network calls through wishListController in coroutines on one long-lived scope. Add, remove,
 * toggle, share and reservation calls return the raw ApiResponse through a callback. Most of them
 * then call sync to refresh the LiveData, though addToWishList and removeFromWishList only do so
 * on success, and addToWishListSync never does. Add and toggle need a loaded wishlist. When it is
 * null, they force a sync and call themselves again, and sync(force = true) sets the value on Main
 * before its callback so that the retry can see it.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.ShareWishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import com.gartetra.asw.consumer2.network.network.ApiResponse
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
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.wishListController

/**
 * The constructor is private, so getInstance is the only way to reach the one eagerly created
 * instance.
 */
class WishListManager private constructor() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines. Launches that
     * name no dispatcher run on Main, but the ones on Dispatchers.IO call their callbacks on a
     * background thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * This stays null until a sync returns a body. Its code is the wishlist code that the add and
     * remove calls use, so they do nothing while it is null.
     */
    val wishlistLiveData: MutableLiveData<Wishlist> = MutableLiveData()

    // region  ==================== Singleton ======================

    companion object {

        private val INSTANCE: WishListManager
                = WishListManager()

        fun getInstance(): WishListManager {
            return INSTANCE
        }

    }

    // endregion  ==================== Singleton ======================

    // region  ==================== Public ======================

    fun addItemIfNotPresentInWishList(product: Product?,
                                       retryCount: Int = 0,
                                       force: Boolean = false,
                                       onAdded: ((Boolean) -> Unit)? = null,
                                       onCompletion: (ApiResponse<*, *>) -> Unit) {

        // When the user is logged out, the call returns without ever invoking onCompletion or
        // onAdded.
        if (!authManager.isLoggedIn()) {
            return
        }

        val wishlist = wishlistLiveData.value

        if (wishlist == null) {

            // Wishlist not loaded yet: sync first, then retry a limited number of times
            if (retryCount < 3) {

                // At most 3 syncs are tried, then the call returns without calling onCompletion.
                // sync(force = true) sets its value before the callback runs, so the retry
                // sees the loaded wishlist.
                sync(force = true) {
                    addItemIfNotPresentInWishList(product, retryCount + 1, force, onAdded, onCompletion)
                }

            }

            return
        }

        // A null product or code does nothing. With force set, the product is sent to
        // addToWishList even when the wishlist already holds it.
        product?.code?.let { code ->
            if (force || !wishlist.containsProductCode(code)) {
                addToWishList(product, onCompletion = onCompletion, onAdded = onAdded)
            }
        }

    }

    fun addToWishList(product: Product?,
                      itemListId: String? = null,
                      itemListName: String? = null,
                      onCompletion: ((ApiResponse<WishlistResponse, Response<WishlistResponse>>) -> Unit),
                      onAdded: ((Boolean) -> Unit)?) {

        // This interaction is tracked before the null checks, so it is recorded even when no
        // request is sent.
        Analytics.trackUserInteraction(AppSection.PRODUCTS, InteractionId.PDP_CTA, InteractionType.ADD_TO_WISHLIST, ScreenSection.BODY)

        product?.code?.let { productCode ->

            wishlistLiveData.value?.code?.let { wishlistCode ->

                scope.launch {

                    val response = wishListController.addProduct(wishlistCode, productCode)
                    // onCompletion gets the response whether or not it succeeded. onAdded and sync
                    // run only on success.
                    onCompletion(response)

                    if (response.isSuccessful) {

                        // A supplied onAdded takes the place of the default add-to-wishlist
                        // analytics event, so that event is skipped.
                        onAdded?.let {
                            it(true)
                        } ?: run {
                            Analytics.trackAddToWishlist(itemListId, itemListName, product)
                        }
                        
                        // This sync uses postValue and runs later, so the LiveData may still show
                        // the old wishlist when callers react to onCompletion.
                        sync()

                    }

                }

            }

        }

    }

    /**
     * This runs in the caller's coroutine and has no callback and no sync. A missing product code
     * or unloaded wishlist makes it return silently.
     */
    suspend fun addToWishListSync(
            product: Product?,
            itemListId: String?,
            itemListName: String?,
            onNewTrack: Function0<Unit>?
    ) {

        val productCode = product?.code ?: return

        val wishlistCode = wishlistLiveData.value?.code ?: return

        val response = wishListController.addProduct(wishlistCode, productCode)

        if (response.isSuccessful) {

            onNewTrack?.let {
                it()
            } ?: run {
                Analytics.trackAddToWishlist(itemListId, itemListName, product)
            }

        }

    }

    fun getSharedWishlist(code: String, token: String, onCompletion: (ApiResponse<Wishlist, Response<Wishlist>>) -> Unit) {

        // Both onCompletion and sync are reached from the IO thread, and sync runs whatever the
        // response was.
        scope.launch(Dispatchers.IO) {
            val response = wishListController.getSharedWishlist(code, token)
            onCompletion(response)
            sync()
        }

    }

    fun removeFromWishList(product: Product, itemListId: String? = null,
                           itemListName: String? = null,
                           onRemoved: ((Boolean) -> Unit)? = null,
                           onCompletion: ((ApiResponse<Unit, Response<Unit>>) -> Unit)) {

        Analytics.trackUserInteraction(AppSection.PRODUCTS, InteractionId.PDP_CTA, InteractionType.REMOVE_FROM_WISHLIST, ScreenSection.BODY)

        // A product without a code returns before any request, and onCompletion is never called.
        val productCode = product.code ?: return

        wishlistLiveData.value?.code?.let { wishlistCode ->

            scope.launch {

                val response = wishListController.deleteProduct(wishlistCode, productCode)

                onCompletion(response)

                if (response.isSuccessful) {

                    // sync is only launched here, so the product may still be in the LiveData when
                    // onRemoved or the analytics call runs.
                    sync()

                    onRemoved?.let {
                        // A supplied onRemoved gets false, meaning the product is no longer in the
                        // wishlist, and replaces the default remove event.
                        it(false)
                    } ?: run {
                        Analytics.trackRemoveFromWishlist(itemListId, itemListName, product)
                    }

                }

            }

        }

    }

    fun shareWishlist(wishlistCode: String, email: String, onCompletion: (ApiResponse<ShareWishlist, Response<ShareWishlist>>) -> Unit) {

        scope.launch(Dispatchers.IO) {
            // This follows the same pattern as getSharedWishlist: the callback runs on IO, then
            // sync runs.
            val response = wishListController.shareWishlist(wishlistCode, email)
            onCompletion(response)
            sync()
        }

    }

    fun sync(force: Boolean = false, onCompletion: ((ApiResponse<Wishlist, Response<Wishlist>>) -> Unit)? = null) {

        scope.launch(Dispatchers.IO) {

            val response = wishListController.getCurrentWishlist()

            // A null body leaves the LiveData unchanged, but onCompletion is still called.
            response.body?.let { wishlist ->

                if (force) {

                    withContext(Dispatchers.Main) {
                        wishlistLiveData.setValue(wishlist)
                    }

                } else {
                    // postValue queues the update for the main thread, so code that reads value
                    // right after this coroutine may see the old wishlist.
                    wishlistLiveData.postValue(wishlist)
                }

            }

            // This callback runs on the IO thread even when force set the value on Main.
            onCompletion?.invoke(response)

        }

    }

    fun toggleFromWishList(product: Product?, retryCount: Int = 0,
                           itemListId: String? = null,
                           itemListName: String? = null,
                           onAdded: ((Boolean) -> Unit)? = null,
                           onCompletion: (ApiResponse<*, *>) -> Unit) {

        if (!authManager.isLoggedIn()) {
            return
        }

        val wishlist = wishlistLiveData.value

        if (wishlist == null) {

            // Wishlist not loaded yet: sync first, then retry a limited number of times
            if (retryCount < 3) {

                // Starting from retryCount 0, at most three forced syncs run (counts 0, 1 and 2).
                // The call at count 3 returns with no callback.
                sync(force = true) {
                    toggleFromWishList(product, retryCount + 1, itemListId, itemListName, onAdded, onCompletion)
                }

            }

            return
        }

        if (product != null) {

            // A null product or code does nothing and calls no callback.
            product.code?.let { code ->

                if (wishlist.containsProductCode(code)) {
                    // onAdded is passed as onRemoved, so one callback reports the new state: false
                    // after a removal here, true after an add below.
                    removeFromWishList(product, itemListId, itemListName, onAdded, onCompletion)
                } else {
                    addToWishList(product, itemListId, itemListName, onCompletion = onCompletion, onAdded = onAdded)
                }

            }

        }

    }

    fun updateProductReservationStatus(
                                       productCode: String,
                                       wishlistCode: String,
                                       itemId: String? = null,
                                       force: Boolean,
                                       onCompletion: ((ApiResponse<WishListEntry, Response<WishListEntry>>) -> Unit)? = null
    ) {

        // Like the other IO launches, the callback runs on a background thread.
        scope.launch(Dispatchers.IO) {

            val response = wishListController.updateProductReservationStatus(productCode, wishlistCode, itemId, force)

            // sync is launched before onCompletion and whatever the result, so the LiveData may
            // still be refreshing when the callback runs.
            sync()

            onCompletion?.invoke(response)

        }

    }

    // endregion  ==================== Public ======================

}
