package telrirel.com.beautycard.main.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
        // Like every setter here, the change runs on the main thread: at once when called from it,
        // otherwise posted there, so calls made back to back land in the order they were made.
        viewModelScope.launch {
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
        viewModelScope.launch {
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
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    addedToBasket = addedToBasket
                )
            }
        }
    }

    fun setFormValidity(isFormValid: Boolean) {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    isFormValid = isFormValid
                )
            }
        }
    }

    fun setShowCart(showCart: Boolean) {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    showCart = showCart
                )
            }
        }
    }
}
