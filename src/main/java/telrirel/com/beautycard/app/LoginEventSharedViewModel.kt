/*
 * An AndroidViewModel shared between screens that holds the action to resume after login (type,
 * payload and default quantity) and a LiveData login signal. It also wraps the cart,
 * stock-notification and wishlist calls with progress and dialog feedback. Each action method
 * turns progress on and calls the cart or wishlist manager. In the manager's callback it turns
 * progress off on the caller's lifecycle scope, then shows dialogs. Context may be null, in which
 * case dialog strings resolve to empty.
 */
package telrirel.com.beautycard.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogOnDismiss
import telrirel.com.beautycard.manager.error.showErrorDialogWithButtons
import telrirel.com.beautycard.manager.error.showErrorDialogWithMessage
import telrirel.com.beautycard.manager.error.showErrorDialogWithTitle
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getWishListManager
import telrirel.com.beautycard.utils.toStringOrEmpty

class LoginEventSharedViewModel (application: Application) : AndroidViewModel(application) {
    /** the type of action the login event should be treated as */
    var type: Types? = null
    /** the data payload passed to login and returned to the activity */
    var payload: Any? = null
    /** value to keep track of how many to add to the cart*/
    var defaultQuantity = 1
    /** live data that pings login or not */
    val loginEventLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Enum values for types that we have to perform once logged into the app
     */
    enum class Types { WISHLIST, ADD_TO_CART, OPEN_CART, OPEN_CARD, ADD_ALL_TO_CART, ADD_ALL_TO_WISHLIST, CREATE_CARD,
        SHARED_WISHLIST }

    /**
     * Refuses with a dialog when the cart already holds the limit for this product, unless a store
     * stock is given. Otherwise it adds through the cart manager, which reports failures to the
     * first lambda and results to the trailing one.
     */
    fun addProduct(itemListId : String?= null,
                   itemListName : String?= null,
                   lifecycleScope: LifecycleCoroutineScope,
                   context: Context?,
                   product: Product,
                   quantity: Int = defaultQuantity,
                   stock: StoreStock? = null,
                   forceAdd: Boolean = false,
                   onOverStock: (() -> Unit)? = null,
                   onDismiss: (() -> Unit)? = null,
                   onConfirm: (() -> Unit)? = null,
                   progressVisibility: ((Boolean) -> Unit)){

        // Snapshot of the quantity already in the cart before the add, later compared with the
        // post-add cart to work out how many units were actually added.
        val cart = getCartManager().cartLiveData.value
        val entry = cart?.entries?.firstOrNull { it.product?.code == product.code }
        val qty = entry?.quantity ?: 0

        // The limit is the smaller of maxOrderQuantity and stockLevel, each defaulting to 99 when
        // null. For example, max 5 and stock 3 give a limit of 3, so with 3 already in the cart no
        // request is sent.
        if (qty >= minOf(product.maxOrderQuantity ?: 99, product.stock?.stockLevel?.toInt() ?: 99) && stock == null) {
            showErrorDialogWithTitle(
                context, product.name.toStringOrEmpty(), context?.getString(R.string.ProductMaxQuantityReached, minOf(product.maxOrderQuantity ?: 99, product.stock?.stockLevel?.toInt() ?: 99).toString()).toStringOrEmpty()
            )
        } else {
            progressVisibility(true)
            getCartManager().addProduct(
                itemListId,
                itemListName,
                product,
                quantity,
                stock,
                forceAdd,
                {
                    progressVisibility(false)
                    // Failure path hides progress before the error dialog so the spinner is not
                    // left showing.
                    showErrorDialog(context, R.string.DialogErrorMessage, it)
                }) {
                // launched through the lifecycle-bound launcher so the dialogs only show while the screen is active
                lifecycleScope.launchWhenStarted {
                    progressVisibility(false)

                    // Any error carried by the result is shown first; the basket dialogs below
                    // only follow a successful result.
                    it?.showErrorDialogIfPresent(lifecycleScope, context)
                    if (it?.isSuccessful == true) {

                        val cart = getCartManager().cartLiveData.value
                        val entry = cart?.entries?.firstOrNull { it.product?.code == product.code }
                        val addedQty = entry?.quantity ?: 0

                        // Detects a partial add: with qty 2, quantity 3 and addedQty 4, the
                        // expected total of 5 is not reached, so the dialog reports 2 added.
                        // Bundles skip this check, but only when isProductBundle is exactly false.
                        if ((addedQty < qty + quantity) && product.isProductBundle == false) {
                            showErrorDialogWithButtons(
                                context,
                                product.name.toStringOrEmpty(),
                                context?.getString(R.string.ProductAddedOverStock, (addedQty - qty).toString()).toStringOrEmpty(),
                                context?.getString(R.string.ProductAddedViewBasket),
                                context?.getString(R.string.ProductAddedContinueShopping),
                                {
                                    // onOverStock is handed to the over-stock dialog as its button
                                    // callback.
                                    onOverStock?.invoke()
                                }
                            )
                        } else {
                            // A full add shows the added-to-basket dialog, forwarding onDismiss
                            // and onConfirm.
                            showErrorDialogOnDismiss(context, product.name.toStringOrEmpty(), R.string.ProductAddedToBasketMessage, onDismiss, onConfirm)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the cart manager to register a notification for the product code and reports the
     * outcome through dialogs and onResult.
     */
    fun notifyProduct(lifecycleScope: LifecycleCoroutineScope,
                      context: Context?,
                      product: Product,
                      onResult: ((Boolean, String?) -> Unit)?=null,
                      progressVisibility: ((Boolean) -> Unit)) {

        progressVisibility(true)
        getCartManager().notifyProduct(product.code) { success, error ->
            lifecycleScope.launchWhenStarted {
                progressVisibility(false)
                // A failure with a null error shows no dialog, but onResult is still invoked
                // below.
                if (!success && error != null) {
                    showErrorDialogWithMessage(context, error)
                } else if (success) {
                    showErrorDialog(context, R.string.ProductNotificationTitle, R.string.ProductNotificationMessage)
                }
                onResult?.invoke(success,error)
            }
        }
    }

    /**
     * Toggles the product's wishlist state through the wishlist manager and shows any returned
     * error.
     */
    fun toggleWishlist(product: Product,
                       lifecycleScope: LifecycleCoroutineScope,
                       context: Context?,
                       progressVisibility: ((Boolean) -> Unit)) {
        product.let { product1 ->
            progressVisibility(true)

            getWishListManager().toggleFromWishList(product1) {
                // Uses launch rather than launchWhenStarted, so progress is hidden and errors are
                // handled even when the screen is not started.
                lifecycleScope.launch {
                    progressVisibility(false)

                    it.showErrorDialogIfPresent(lifecycleScope, context)
                }
            }
        }
    }
}
