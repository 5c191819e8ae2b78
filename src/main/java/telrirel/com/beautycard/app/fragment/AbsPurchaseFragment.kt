package telrirel.com.beautycard.app.fragment

import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.extension.user.hasVerifiedAge
import com.gartetra.asw.consumer2.network.extension.user.isUserBlocked
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.fragment.AgeVerificationDialogFragment.Status.CART_BLOCKED
import telrirel.com.beautycard.app.fragment.AgeVerificationDialogFragment.Status.USER_CHECK
import telrirel.com.beautycard.app.modelext.hasAgeRestrictedEntry
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogWithMessage
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCheckoutManager
import telrirel.com.beautycard.manager.ext.getSaveForLaterManager
import telrirel.com.beautycard.manager.ext.getWishListManager

/**
 * Base of the cart and checkout screens. Subclasses supply progressOverlay, which is shown while
 * cart and checkout requests run; cart rows report their actions through cartActionListener.
 */
abstract class AbsPurchaseFragment(@LayoutRes contentLayoutId: Int) :
    AbsBottomBarHandlerFragment(contentLayoutId) {

    /**
     * State of the cart when the user asks to go on: OK continues, FORBIDDEN_ENTRIES means the cart
     * holds entries that cannot be bought in the app, EMPTY that it has no entries, ERROR that the
     * cart could not be synced.
     */
    enum class Status {
        OK,
        EMPTY,
        FORBIDDEN_ENTRIES,
        ERROR
    }

    abstract val progressOverlay: ProgressOverlay

    // Set by the steps that show the checkout step bar
    open val showStepBar: Boolean get() = false

    // Set by the steps that keep the toolbar's back button
    open val showBackButton: Boolean get() = false

    /**
     * Handed to every cart row. Quantity, delete, gift wrap and save-for-later actions run here;
     * each action is then passed on to onCartAction.
     */
    val cartActionListener: (CartProductHolder, CartProductHolder.Model, CartProductHolder.CartAction, Int) -> Unit =
        { _, item, action, value ->
            when (action) {
                CartProductHolder.CartAction.DELETE_ENTRY -> {
                    progressOverlay.setVisible(true)
                    getCartManager().deleteEntryFromCart(item.entry, index = item.index) { handleResponse(it) }
                }

                CartProductHolder.CartAction.QUANTITY_SELECTED -> {
                    progressOverlay.setVisible(true)
                    getCartManager().updateCartEntry(item.entry, value) { handleResponse(it) }
                }

                CartProductHolder.CartAction.ADD_TO_WISHLIST -> item.entry.product?.let { product ->
                    progressOverlay.setVisible(true)
                    getWishListManager().addItemIfNotPresentInWishList(product) { handleResponse(it) }
                }

                CartProductHolder.CartAction.ADD_GIFT_WRAP,
                CartProductHolder.CartAction.EDIT_GIFT_WRAP -> editGiftWrap(item)

                CartProductHolder.CartAction.REMOVE_GIFT_WRAP -> item.entry.entryNumber?.let { entryNumber ->
                    progressOverlay.setVisible(true)
                    lifecycleScope.launch(Dispatchers.IO) {
                        val response = getCartManager().removeGiftWrap(entryNumber)
                        launch(Dispatchers.Main) { handleResponse(response) }
                    }
                }

                CartProductHolder.CartAction.EDIT_GIFTCARD -> editGiftCard(item)

                CartProductHolder.CartAction.SAVE_FOR_LATER -> item.entry.product?.let { product ->
                    progressOverlay.setVisible(true)
                    getSaveForLaterManager().addToSaveForLater(product) { response ->
                        if (response.isSuccessful()) {
                            // The saved list is loaded again so that the row shows under it
                            getSaveForLaterManager().sync()
                            getCartManager().deleteEntryFromCart(item.entry) { handleResponse(it) }
                        } else
                            handleResponse(response)
                    }
                }

                CartProductHolder.CartAction.REMOVE_SAVE_FOR_LATER -> {
                    progressOverlay.setVisible(true)
                    getSaveForLaterManager().removeFromSaveForLaterWishlist(item.entry.product?.code) { handleResponse(it) }
                }

                CartProductHolder.CartAction.MOVE_TO_BASKET -> item.entry.product?.let { product ->
                    progressOverlay.setVisible(true)
                    getCartManager().addProduct(product = product, quantity = value.coerceAtLeast(1)) { response ->
                        if (response?.isSuccessful() == true)
                            getSaveForLaterManager().removeFromSaveForLaterWishlist(product.code) { handleResponse(it) }
                        else
                            handleResponse(response)
                    }
                }
            }
            onCartAction(action)
        }

    open fun onCartAction(action: CartProductHolder.CartAction) {}

    open fun editGiftCard(item: CartProductHolder.Model) {}

    open fun editGiftWrap(item: CartProductHolder.Model) {}

    open fun onProductSelected(item: CartProductHolder.Model) {}

    // Loads the screen's data again, e.g. after an error
    open fun reload() {}

    /**
     * Hides the overlay; a failed response shows its error dialog.
     */
    fun handleResponse(response: ApiResponse<*, *>?) {
        progressOverlay.setVisible(false)
        if (response != null && !response.isSuccessful()) {
            response.showErrorDialogIfPresent(lifecycleScope, context)
        }
    }

    /**
     * Does nothing on success; on failure it hides the overlay before showing the error dialog,
     * whose OK button runs onPositiveButtonClicked.
     */
    fun showError(response: ApiResponse<*, *>, onPositiveButtonClicked: (() -> Unit)? = null) {
        if (!response.isSuccessful()) {
            progressOverlay.setVisible(false)
            response.showErrorDialogIfPresent(lifecycleScope, context, onPositiveButtonClicked)
        }
    }

    /**
     * Cart entries that the app may not sell (allowedOnMobileApp false). Null without a cart.
     */
    fun getForbiddenEntries(): List<OrderEntry>? =
        getCartManager().cartLiveData.value?.entries?.filter { it.allowedOnMobileApp == false }

    /**
     * Syncs the cart and reports its status.
     */
    fun requestStatus(onStatus: (Status) -> Unit) {
        progressOverlay.setVisible(true)
        getCartManager().sync { response ->
            progressOverlay.setVisible(false)
            val status = when {
                !response.isSuccessful() -> Status.ERROR
                getCartManager().cartLiveData.value?.entries.isNullOrEmpty() -> Status.EMPTY
                !getForbiddenEntries().isNullOrEmpty() -> Status.FORBIDDEN_ENTRIES
                else -> Status.OK
            }
            if (status == Status.ERROR) showError(response)
            onStatus(status)
        }
    }

    /**
     * Removes the forbidden entries from the cart. reason names the check that found them in the
     * error shown when the removal fails.
     */
    fun forbiddenEntriesAction(reason: String) {
        val codes = getForbiddenEntries()?.mapNotNull { it.product?.code }
        if (codes.isNullOrEmpty()) return
        progressOverlay.setVisible(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val response = getCartManager().deleteEntriesFromProductCodes(codes, true)
            launch(Dispatchers.Main) {
                progressOverlay.setVisible(false)
                if (!response.isSuccessful())
                    showErrorDialogWithMessage(context, response.getErrorMessage() ?: reason)
            }
        }
    }

    /**
     * Checks the postal code against the delivery mode. An invalid code shows the server's message;
     * onResult gets whether the code is valid.
     */
    fun checkPostalCode(deliveryMode: DeliveryMode, postalCode: String?, onResult: (Boolean) -> Unit) {
        getCheckoutManager().checkPostalCode(deliveryMode.code ?: "", postalCode) { isValid, errorMessage ->
            lifecycleScope.launch(Dispatchers.Main) {
                progressOverlay.setVisible(false)
                if (!isValid) showErrorDialogWithMessage(context, errorMessage)
                onResult(isValid)
            }
        }
    }

    /**
     * Age check for the whole cart: onVerified runs at once when the cart holds no age-restricted
     * entry or the user's age is verified; otherwise the age dialog is shown, and onDismissed runs
     * when it closes without verification (a blocked user's restricted entries are removed).
     */
    fun checkAgeVerification(onVerified: () -> Unit, onDismissed: () -> Unit) {
        val user = getAuthManager().userLiveData.value
        when {
            !getCartManager().cartLiveData.value.hasAgeRestrictedEntry -> onVerified()
            user.isUserBlocked -> AgeVerificationDialogFragment.show(childFragmentManager, CART_BLOCKED, onDismiss = onDismissed)
            !user.hasVerifiedAge -> AgeVerificationDialogFragment.show(childFragmentManager, USER_CHECK, onVerified, onDismissed)
            else -> onVerified()
        }
    }
}
