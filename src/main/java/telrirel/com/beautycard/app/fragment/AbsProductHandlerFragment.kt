/*
 * Base for product screens that add products to the cart or wish list while a progress overlay
 * covers the UI. Each action shows the overlay and hands off to the wish-list manager or the
 * activity-scoped shared view model. On a failed response it then hides the overlay and shows an
 * error dialog. Adding a product first checks its stock status: unavailable or store-only products
 * go to the wish list, and age-restricted products go through an age check before being added.
 */
package telrirel.com.beautycard.app.fragment

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.extension.user.hasVerifiedAge
import com.gartetra.asw.consumer2.network.extension.user.isUserBlocked
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.app.fragment.AgeVerificationDialogFragment.Status
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getWishListManager

abstract class AbsProductHandlerFragment(@LayoutRes contentLayoutId: Int) :
    AbsBottomBarHandlerFragment(contentLayoutId) {

    /**
     * Shared with the activity and its other fragments, and created on first access, so it needs
     * an attached activity because requireActivity throws otherwise.
     */
    val appViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    /**
     * Subclasses supply the overlay that is toggled around every network action here.
     */
    abstract val progressOverlay: ProgressOverlay

    /**
     * Does nothing for successful responses; for failed ones it hides the overlay before showing
     * the error dialog, so the screen is not left blocked.
     */
    fun ApiResponse<*, *>.showError(onPositiveButtonClicked: (() -> Unit)? = null) {
        if (!isSuccessful()) {
            progressOverlay.setVisible(false)
            this.showErrorDialogIfPresent(lifecycleScope, context, onPositiveButtonClicked)
        }
    }

    fun toggleFromWishList(product: Product?, wishlistId: String? = null, userId: String? = null, onToggled: ((Boolean) -> Unit)? = null) {
        progressOverlay.setVisible(true)
        getWishListManager().toggleFromWishList(product, itemListId = wishlistId, itemListName = userId, onAdded = onToggled, onCompletion = {
            progressOverlay.setVisible(false)
            it.showError()
        })
    }

    /**
     * The status defaults to one resolved from the product; a null product or a null status
     * returns without any action or callback.
     */
    fun addOrNotify(attribute: String? = null, option: String? = null, product: Product?, quantity: Int = 1,
                    storeOnly: Boolean = false, storeStock: StoreStock? = null, status: StockStatus? = product?.resolveStockStatus(),
                    onSuccess: (() -> Unit)? = null, onNotify: (() -> Unit)? = null, onError: (() -> Unit)? = null) {

        if (product == null)
            return

        if (status == null)
            return

        // Example: status NOTIFY with storeStock null toggles the wish list, while the same status
        // with a store stock given takes the add path.
        if ((status == StockStatus.NOTIFY || status == StockStatus.STORE_STOCK) && storeStock == null) {
            // Product is unavailable or only available in store
            appViewModel.toggleWishlist(product, lifecycleScope, context) {
                progressOverlay.setVisible(it)
            }
        } else {
            checkAgeVerification(product) {
                appViewModel.addProduct(attribute, option, lifecycleScope, context, product, quantity, storeStock, storeOnly, onSuccess, onNotify, onError) {
                    progressOverlay.setVisible(it)
                }
            }
        }
    }

    fun addItemIfNotPresentInWishList(product: Product?) {
        progressOverlay.setVisible(true)
        getWishListManager().addItemIfNotPresentInWishList(product, onCompletion = {
            progressOverlay.setVisible(false)
            it.showError()
        })
    }

    /**
     * Calls onVerified at once for unrestricted products or age-verified users; blocked or
     * unverified users see a dialog that runs onVerified through onSuccess.
     */
    fun checkAgeVerification(product: Product, onVerified: () -> Unit) {
        // With no current user value, returns without calling onVerified, so the requested action
        // does not happen.
        val user = getAuthManager().userLiveData.value ?: return
        if (product.ageRestricted == true) {
            when {
                user.isUserBlocked -> {
                    AgeVerificationDialogFragment.show(
                        childFragmentManager,
                        Status.BLOCKED,
                        onSuccess = onVerified
                    )
                }
                !user.hasVerifiedAge -> {
                    AgeVerificationDialogFragment.show(
                        childFragmentManager,
                        Status.ADD_PRODUCT_AGE_VERIFICATION,
                        onSuccess = onVerified
                    )
                }
                else -> {
                    onVerified()
                }
            }
        } else {
            onVerified()
        }
    }
}
