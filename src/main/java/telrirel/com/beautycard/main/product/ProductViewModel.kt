/*
 * Loads one product's full detail in the background and publishes the result as a read-only state
 * stream. getProductDetail runs the request on the IO dispatcher inside viewModelScope, so the
 * request is cancelled when the ViewModel is cleared. When the request finishes, the current state
 * gets either the product or the error, and isLoading is set to false either way. Callers observe
 * uiState, and only this class writes to the private mutable flow.
 */
package telrirel.com.beautycard.main.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.services.FieldsRequested

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import telrirel.com.beautycard.manager.ext.getProductController

class ProductViewModel : ViewModel() {
    
    private val _uiState = MutableStateFlow(ProductDetailUiState())
    val uiState: StateFlow<ProductDetailUiState> = _uiState.asStateFlow()
    
    fun getProductDetail(productCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val productController = getProductController()
            val productApiResponse = productController.getProductDetail(
                productCode, FieldsRequested.FULL
            )
            
            // update applies the change to the latest state. On failure product is set to null, so
            // an earlier product is not shown together with the new error.
            _uiState.update { currentState ->
                if (productApiResponse.isSuccessful) {
                    currentState.copy(
                        isLoading = false,
                        product = productApiResponse.body,
                        error = null
                    )
                } else {
                    currentState.copy(
                        isLoading = false,
                        product = null,
                        error = productApiResponse.exception
                    )
                }
            }
        }
    }
    
    data class ProductDetailUiState(
        val product: Product? = null,
        val isLoading: Boolean = false,
        val error: Throwable? = null,
    )
}
