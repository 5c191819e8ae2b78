package telrirel.com.beautycard.main.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftCardFieldsSharedViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(GiftCardFieldsUiState())
    val state = mutableState.asStateFlow()

    /**
     * fields is null until saveFields runs, and again after clear.
     */
    data class GiftCardFieldsUiState(
        val fields: Map<String, Any?>? = null,
        val isFormValid: Boolean = false,
        val addedToBasket: Boolean = false,
        val showCart: Boolean = false
    )

    fun clear() {
        // Like every setter here, the change runs later on a background coroutine, so state may
        // still show old values right after the call, and two calls made back to back can land in
        // either order.
        viewModelScope.launch(Dispatchers.Default) {
            // The form validity flag is left as it is
            mutableState.update {
                it.copy(
                    fields = null,
                    addedToBasket = false,
                    showCart = false
                )
            }
        }
    }

    fun saveFields(fields: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.Default) {
            // update retries the lambda if another setter changed the state meanwhile, so
            // concurrent setters never overwrite each other's fields.
            mutableState.update {
                it.copy(
                    fields = fields
                )
            }
        }
    }

    fun setAddedToBasket(addedToBasket: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableState.update {
                it.copy(
                    addedToBasket = addedToBasket
                )
            }
        }
    }

    fun setFormValidity(isFormValid: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableState.update {
                it.copy(
                    isFormValid = isFormValid
                )
            }
        }
    }

    fun setShowCart(showCart: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableState.update {
                it.copy(
                    showCart = showCart
                )
            }
        }
    }
}
