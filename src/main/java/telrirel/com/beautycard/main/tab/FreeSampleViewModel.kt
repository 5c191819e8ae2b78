/*
 * Holds a free-sample picker's screen state in one state flow and keeps it in step with the cart.
 * Each cart emission copies the cart's free-sample entries into the selection, takes the cart's
 * allowed quantity and refetches the sample catalogue from the configured category, marking each
 * item's selectability. toggleFreeSample changes the selection and then recomputes selectability,
 * and addFreeSamplesToCart replaces the cart's free-sample entries with the selection. Writes come
 * from Default and IO coroutines, so each goes through update or a compareAndSet retry loop built
 * from the latest state.
 */
package telrirel.com.beautycard.main.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.tab.model.FreeSampleProduct
import telrirel.com.beautycard.main.tab.model.refreshSelectability
import telrirel.com.beautycard.main.tab.model.toSelectableProducts
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCategoriesController

class FreeSampleViewModel : ViewModel() {

    /**
     * Only this view model writes the state; observers get the read-only uiStateFlow.
     */
    private val uiState = MutableStateFlow(FreeSampleUiState())
    val uiStateFlow: StateFlow<FreeSampleUiState> = uiState.asStateFlow()


    /**
     * freeSampleList stays null until a catalogue fetch succeeds, and selectedProducts is null
     * while the cart is null.
     */
    data class FreeSampleUiState(
        val freeSampleList: List<FreeSampleProduct> ?= null,
        val selectedProducts: List<FreeSampleProduct> ?= null,
        val allowedFreeSamplesQuantity: Int = 0,
        val isLoading: Boolean = false,
        val saveResponse: ApiResponse<*, *>? = null,
        val deleteResponse: ApiResponse<*, *>? = null,
        val dismissDialog: Boolean = false,
    )

    init {
        // Every cart emission overwrites the selection with the cart's free-sample entries, which
        // drops unsaved local toggles, and starts another catalogue fetch.
        viewModelScope.launch(Dispatchers.Default) {  getCartManager().cartLiveData.asFlow().collect { cart ->
            uiState.update { uiStateValue -> uiStateValue.copy(selectedProducts = (cart?.entries?.filter { it.freeSample == true }?.filter { it.product!=null }?.map { FreeSampleProduct(it.product!!, true) })) }
            // A null cart or a null allowed quantity gives 0.
            uiState.update { uiStateValue -> uiStateValue.copy(allowedFreeSamplesQuantity = cart?.allowedFreeSamplesQuantity ?: 0) }
            getFreeSamples()
            }
        }

    }


    /**
     * Matching is by product code, so duplicate entries with that code are all removed together.
     */
    private fun deselectFreeSample(product: Product) {
        var value: FreeSampleUiState
        // If another writer changes the state between the read and the set, compareAndSet fails
        // and the copy is rebuilt from the newer value.
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(
                value,
                value.copy(
                    selectedProducts = value.selectedProducts?.filter { it.product.code != product.code }
                )
            )
        )
    }

    /**
     * Appends without checking for duplicates or the allowed quantity; toggleFreeSample only calls
     * this when the code is not already selected.
     */
    fun selectFreeSample(product: Product) {
        var value: FreeSampleUiState
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(
                value,
                value.copy(
                    selectedProducts = value.selectedProducts.orEmpty() + FreeSampleProduct(
                        product = product,
                        isSelectable = true
                    ),
                )
            )
        )
    }

    /**
     * Leaves the list null when the catalogue has not loaded yet.
     */
    fun syncSelectedProducts() {
        var value: FreeSampleUiState
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(
                value,
                value.copy(
                    freeSampleList = value.freeSampleList?.let {
                        it.refreshSelectability(
                            selectedProducts = value.selectedProducts.orEmpty(),
                            allowedFreeSamplesQuantity = value.allowedFreeSamplesQuantity
                        )
                    }
                )
            )
        )
    }


    /**
     * isLoading is set before the coroutine starts, so the loading state shows at once.
     */
    fun addFreeSamplesToCart() {
        var value: FreeSampleUiState
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, value.copy(isLoading = true)))
        viewModelScope.launch(Dispatchers.Default) {
            // The selection is read inside the coroutine, so toggles made after this read are not
            // saved.
            val selected = uiStateFlow.value.selectedProducts
            val entries = getCartManager().cartLiveData.value?.entries?.filter { it.freeSample == true }
            val codesToRemove = entries?.mapNotNull { it.product?.code }

            // Example: the cart holds samples A and B, and C is selected. A and B are deleted with
            // the flag false, loading stays on, and then C is added. With an empty selection, the
            // flag is true and the flow ends after the delete.
            if (!codesToRemove.isNullOrEmpty()) {
                val deleteResponse = getCartManager().deleteEntriesFromProductCodes(
                    codesToRemove,
                    selected.isNullOrEmpty()
                )
                // The dialog is dismissed only when there is nothing left to add.
                if (deleteResponse.isSuccessful) {
                    var uiStateValue: FreeSampleUiState
                    do {
                        uiStateValue = uiState.value
                    } while (!uiState.compareAndSet(
                            uiStateValue,
                            uiStateValue.copy(isLoading = !selected.isNullOrEmpty(), deleteResponse = deleteResponse, dismissDialog = selected.isNullOrEmpty()),
                        )
                    )
                    if (selected.isNullOrEmpty()) return@launch
                } else {
                    // A failed delete stops before anything is added, and its response is kept for
                    // the UI.
                    uiState.update { uiStateValue -> uiStateValue.copy(isLoading = false, deleteResponse = deleteResponse, dismissDialog = true)}
                    return@launch
                }
            }

            // This is reached when the cart had no free samples and nothing is selected.
            if (selected.isNullOrEmpty()) {
                uiState.update { it.copy(isLoading = false, dismissDialog = true) }
                return@launch
            }

            // Each selected product becomes its own entry with quantity 1.
            val orderEntries = selected.map {
                OrderEntry(
                    freeSample = true,
                    product = it.product,
                    quantity = 1
                )
            }

            val saveResponse = getCartManager().addToCartMulti(OrderEntries(orderEntries))

            uiState.update {
                it.copy(
                    isLoading = false,
                    saveResponse = saveResponse,
                    dismissDialog = true
                )
            }
        }
    }

    /**
     * Only a successful response changes state; a failure keeps the previous list.
     */
    private fun getFreeSamples() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = getCategoriesController().getProductsForCategoryCode(
                ConfigReader.getStringConfig(SDConfigKey.CartCategoryCode),
                FieldsRequested.FULL
            )
            var value: FreeSampleUiState
            if (response.isSuccessful) {
                do {
                    value = uiState.value
                } while (
                    !uiState.compareAndSet(
                        value,
                        value.copy(
                            freeSampleList = response.body?.let {
                                // The selection and limit are read from the current state on each
                                // attempt, not from the captured value.
                                it.toSelectableProducts(
                                    selectedProducts = uiStateFlow.value.selectedProducts.orEmpty(),
                                    allowedFreeSamplesQuantity = uiStateFlow.value.allowedFreeSamplesQuantity
                                )
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * Membership is decided by product code, not by object identity.
     */
    fun toggleFreeSample(product: Product) {
        val isSelected = uiStateFlow.value.selectedProducts
            ?.map { it.product.code }
            ?.contains(product.code)
            ?: false

        if (isSelected) {
            deselectFreeSample(product)
        } else {
            selectFreeSample(product)
        }

        // Runs after either branch, so selectability reflects the new selection and the allowed
        // quantity.
        syncSelectedProducts()
    }
}
