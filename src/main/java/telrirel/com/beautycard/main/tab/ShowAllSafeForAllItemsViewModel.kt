/*
 * Holds the state for a screen that lists saved-for-later wishlist entries, and handles removal
 * and refresh requests through saveForLaterManager. State lives in one MutableStateFlow that is
 * exposed read-only as uiState. Every change goes through update with copy, so each step replaces
 * only the fields it names. A removal sets loading and calls the manager; on success it dispatches
 * Refresh, which syncs and replaces the item list from the response.
 */
package telrirel.com.beautycard.main.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.manager.ext.saveForLaterManager

class ShowAllSafeForAllItemsViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(ShowAllSafeForAllItemsUiState())
    val uiState = mutableState.asStateFlow()

    init {
        // Fills the list from the wishlist the manager already holds, without a sync; a null
        // wishlist or null entries gives an empty list.
        viewModelScope.launch(Dispatchers.Default) { mutableState.update { it.copy(items = saveForLaterManager.wishlist.value?.entries.orEmpty(), isLoading = false) } }
    }

    fun dispatch(action: Action) {
        viewModelScope.launchSafe {
            when (action) {
                is Action.RemoveFromSaveToLaterWishlist -> removeFromSaveForLaterWishlist(action.code)
                is Action.MoveToBasketEvent -> removeFromSaveForLaterWishlist(action.code)
                Action.Refresh -> refreshSaveForLaterItems()
            }
        }
    }

    private fun refreshSaveForLaterItems() {
        viewModelScope.launch(Dispatchers.Default) {
            // Clearing error before syncing means an error from an earlier request stops showing
            // once a refresh starts.
            mutableState.update { it.copy(isLoading = true, error = null) }
            saveForLaterManager.sync { response ->
                if (response.isSuccessful) {
                    mutableState.update {
                        it.copy(
                            items = response.body.toSuccess().getValueOrNull()?.entries.orEmpty(),
                            isLoading = false,
                        )
                    }
                } else {
                    mutableState.update { it.copy(isLoading = false, error = response.errorMessage) }
                }
            }
        }
    }

    private fun removeFromSaveForLaterWishlist(code: String) {
        // An empty code returns before the loading flag is set, so the state is left unchanged.
        if (code.isEmpty()) return
        mutableState.update { it.copy(isLoading = true) }
        saveForLaterManager.removeFromSaveForLaterWishlist(code, onCompletion = { responseApi ->
            if (responseApi.isSuccessful) {
                dispatch(Action.Refresh)
            } else {
                mutableState.update { it.copy(isLoading = false, error = responseApi.errorMessage) }
            }
        })
    }

    sealed class Action {
        object Refresh : Action()
        data class RemoveFromSaveToLaterWishlist(val code: String) : Action()
        data class MoveToBasketEvent(val code: String) : Action()
    }

    data class ShowAllSafeForAllItemsUiState(
        val items: List<WishListEntry> = emptyList(),
        val isLoading: Boolean? = false,
        val error: String? = null
    )
}
