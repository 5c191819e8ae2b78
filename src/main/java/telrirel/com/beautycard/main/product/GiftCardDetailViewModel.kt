/*
 * Keeps the gift card detail screen state in one state flow and fills it from the product service.
 * Loading by code sets isLoading, fetches the full product and passes it to selectProduct, which
 * stores the product and its colour variants and clears isLoading. If the product has no variant
 * matrix, selectProduct fetches it again first. Editing replaces a cart entry by deleting it,
 * adding a new gift card and then refreshing the cart.
 */
package telrirel.com.beautycard.main.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getProductController

class GiftCardDetailViewModel : ViewModel() {

    /**
     * Immutable snapshot emitted through uiState. Every change goes through copy, so fields not
     * named in an update keep their previous values.
     */
    data class GiftCardDetailUiState(
        val product: Product? = null,
        val variants: List<VariantMatrix>? = null,
        val isLoading: Boolean? = false,
        val error: String? = null,
        val fields: Map<String, Any?>? = null
    )

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val mutableUiState = MutableStateFlow(GiftCardDetailUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * onSuccess runs only when both the delete and the add report success. On any failure nothing
     * further happens and no error is written to the state.
     */
    fun editGiftCard(entry: OrderEntry, fields: Map<String, Any>, onSuccess: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.Main) {
            // The existing entry is removed first, then the gift card is added again with the new fields
            val response = getCartController().deleteEntry(entry)
            if (response.isSuccessful) {
                getCartManager().addEGiftCard(fields) {
                    if (it?.isSuccessful == true) {
                        getCartManager().refreshCart()
                        onSuccess?.invoke()
                    }
                }
            }
        }
    }

    fun loadProductDetail(code: String) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            getProductController().getProductDetail(code, FieldsRequested.FULL).also { response ->
                response.body?.also {
                    // Products flagged as not allowed on the mobile app end the coroutine here, so
                    // they are never selected and isLoading is reset to false. A null body also
                    // selects nothing and resets isLoading.
                    if (it.allowedOnMobileApp == false) {
                        mutableUiState.update { state -> state.copy(isLoading = false) }
                        return@launch
                    }
                    // selectProduct launches its own coroutine, so isLoading stays true until that
                    // coroutine writes the product.
                    selectProduct(it)
                } ?: mutableUiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    fun selectProduct(product: Product) {
        viewModelScope.launch(Dispatchers.Main) {
            // A product without a variant matrix is fetched again in full by its code, and the
            // variants are taken from the new response. A null response body leaves product null
            // and variants empty.
            if (product.variantMatrix.isNullOrEmpty()) {
                getProductController().getProductDetail(product.code ?: "", FieldsRequested.FULL)
                    .also { response ->
                        mutableUiState.update { state ->
                            state.copy(
                                product = response.body,
                                variants = colorVariants(response.body?.variantMatrix, product.code),
                                isLoading = false
                            )
                        }
                    }
            } else {
                mutableUiState.update { state ->
                    state.copy(
                        product = product,
                        variants = colorVariants(product.variantMatrix, product.code),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Unlike the overload above, this always fetches and never sets isLoading to true first,
     * though it still clears it.
     */
    fun selectProduct(productCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            getProductController().getProductDetail(
                productCode, FieldsRequested.FULL
            ).also {
                mutableUiState.update { state ->
                    state.copy(
                        product = it.body,
                        variants = colorVariants(it.body?.variantMatrix, productCode),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * fields is stored as given, so passing null clears the preview.
     */
    fun setFieldsForPreview(fields: Map<String, Any?>?){
        viewModelScope.launch(Dispatchers.Main) {
            mutableUiState.update { state ->
                state.copy(
                    fields = fields
                )
            }
        }
    }

    // Colour variants other than the given code
    private fun colorVariants(
        matrix: List<VariantMatrix>? = null,
        code: String? = ""
    ) = matrix?.filter {
        // Only entries whose parent category name is exactly Color are kept. For example, with
        // code A and options A, B and C under Color, the result holds B and C. A null matrix gives
        // an empty list.
        it.parentVariantCategory != null && it.parentVariantCategory?.name == "Color"
                && it.variantOption?.code != code
    }?.sortedBy { it.variantOption?.code != code } ?: listOf()
}
