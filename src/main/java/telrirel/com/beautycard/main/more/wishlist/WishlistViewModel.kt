/*
 * Holds the wishlist screen's state in one immutable WishListUiState, published through a
 * StateFlow, while failed removals are reported separately through responseLiveData. On creation
 * it forces a manager sync, mirrors the manager's wishlist LiveData into the state, and loads the
 * email field label from the share form. The other methods start manager or form calls. Their
 * callbacks fold each result into the state with update, so concurrent writers each copy the
 * latest state instead of overwriting one another's fields.
 */
package telrirel.com.beautycard.main.more.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.wishlist.ShareWishlist
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.manager.WishListManager
import telrirel.com.beautycard.manager.ext.getAppFormManager

class WishlistViewModel : ViewModel() {

    /**
     * Only this class writes the state; views read it through uiState.
     */
    private val mutableUiState = MutableStateFlow(WishListUiState())
    val uiState: StateFlow<WishListUiState> = mutableUiState.asStateFlow()

    val responseLiveData =
        MutableLiveData<ApiResponse<*, *>>()

    val wishListManager: WishListManager = WishListManager.getInstance()

    init {
        wishListManager.sync(force = true)
        viewModelScope.launch(Dispatchers.Default) {
            // Null emissions are skipped, so a missing value never clears a wishlist that is
            // already shown.
            wishListManager.wishlistLiveData.asFlow().collect { value ->
                value?.let { wishlist ->
                    mutableUiState.update { uiState ->
                        uiState.copy(wishlist = wishlist)
                    }
                }
            }
        }
        getEmailPlaceholder()
    }

    fun getEmailPlaceholder() {
        viewModelScope.launch(Dispatchers.Default) {
            // The placeholder is the label of the first field of the first step; if the form has
            // no steps or no fields, it becomes null.
            getAppFormManager().getForm(viewModelScope, "share-wishlist-form") { result ->
                mutableUiState.update { uiState ->
                    uiState.copy(emailPlaceholder = result.steps.firstOrNull()?.fields?.firstOrNull()?.label)
                }
            }
        }
    }

    fun getSharedWishlist(code: String, token: String) {
        viewModelScope.launch(Dispatchers.Default) {
            wishListManager.getSharedWishlist(code, token) { result ->
                mutableUiState.update {
                    it.copy(
                        sharedWishlist = result.body,
                        wishlistOwner = result.body?.ownerName?.split(" ")?.firstOrNull()
                    )
                }
            }
        }
    }

    fun removeFromWishlist(productCode: String) {
        // This works only from the list already in the state: if no entry has that product code,
        // nothing is sent to the manager.
        uiState.value.wishlist?.entries
            ?.find { it.product?.code == productCode }
            ?.product?.let { product ->
                wishListManager.removeFromWishList(product) { result ->
                    if (!result.isSuccessful) {
                        // Only failures are posted here; a successful removal posts nothing.
                        responseLiveData.value = result
                    }
                }
            }
    }

    fun updateReservationStatus(productCode: String, wishlistCode: String, token: String?, isReserved: Boolean) {
        // Unlike reserveSharedProduct, this passes no completion callback, so the shared wishlist
        // is not fetched again.
        wishListManager.updateProductReservationStatus(productCode, wishlistCode, token, isReserved)
    }

    fun reserveSharedProduct(productCode: String, wishlistCode: String, token: String, isReserved: Boolean) {
        wishListManager.updateProductReservationStatus(productCode, wishlistCode, token, isReserved) {
            // After the status change, the shared wishlist is fetched again with the same code and
            // token, so the state reflects the new reservation.
            getSharedWishlist(wishlistCode, token)
        }
    }

    fun shareWishlist(email: String) {
        viewModelScope.launch(Dispatchers.Default) {
            wishListManager.shareWishlist(uiState.value.wishlist?.code ?: "", email) { result ->
                mutableUiState.update {
                    it.copy(wishlistReceiverDetails = result.body)
                }

                // A success shows the mail dialog and carries the error text, if any; a failure
                // hides the dialog.
                updateUiState(showMailDialog = result.isSuccessful, apiError = result.apiError?.error)
            }
        }
    }

    /**
     * Both parameters have defaults, so calling with no arguments hides the dialog and clears the
     * error.
     */
    fun updateUiState(showMailDialog: Boolean = false, apiError: String? = null) {
        mutableUiState.update { uiState ->
            uiState.copy(showMailDialog = showMailDialog, apiError = apiError)
        }
    }

    fun validateEmail(email: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Every step validates the same map and overwrites isEmailValid, so with several steps
            // the last one decides. For example, if step one is violated and step two passes, the
            // result is true.
            getAppFormManager().getForm(viewModelScope, "share-wishlist-form") { formIt ->
                formIt.steps.forEach { stepIt ->
                    stepIt.validate(mapOf("email" to email)).also { validationResultList ->
                        mutableUiState.update { uiState ->
                            uiState.copy(isEmailValid = validationResultList.all { !it.violated })
                        }
                    }
                }
            }
        }
    }

    /**
     * isEmailValid starts as false, so the email counts as invalid until validateEmail runs.
     */
    data class WishListUiState(
        val wishlist: Wishlist? = null,
        val showMailDialog: Boolean? = null,
        val apiError: String? = null,
        val isEmailValid: Boolean? = false,
        val wishlistReceiverDetails: ShareWishlist? = null,
        val sharedWishlist: Wishlist? = null,
        val emailPlaceholder: String? = null,
        val wishlistOwner: String? = null
    )
}
