/*
 * Holds loading and result state for the bundle and alternative screens in a single StateFlow.
 * Each request runs in viewModelScope and sets isLoading before it calls the repository. When the
 * call finishes, it clears isLoading and stores the SwogoResult.
 */
package com.gartetra.swogo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.swogo.SwogoRepository.SwogoResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SwogoViewModel(
    private val swogoRepository: SwogoRepository,
    val imageBaseUrl: String,
) : ViewModel() {

    var product: Product? = null

    data class UiState(
        val isLoading: Boolean = false,
        val response: SwogoResult? = null
    )

    private val mutableState = MutableStateFlow(UiState())
    /**
     * Both fetch methods write to this one state, so the request that completes last decides the
     * visible response.
     */
    val uiState = mutableState.asStateFlow()

    fun fetchAlternatives(alternatives: Array<String>) {
        viewModelScope.launch {
            mutableState.value = uiState.value.copy(isLoading = true)
            val response = swogoRepository.getAlternatives(alternatives.toList())
            // The state is read again here rather than kept from before the call, so other changes
            // made during the call are kept.
            mutableState.value = uiState.value.copy(isLoading = false, response = response)
        }
    }

    fun loadForProduct(bundleCode: String, bundleToShow: Int? = null) {
        viewModelScope.launch {
            mutableState.value = uiState.value.copy(isLoading = true)
            // With bundleToShow null, every bundle for the first entry is returned and
            // hasMoreBundles stays false.
            val response = swogoRepository.getBundles(bundleCode, bundleToShow)
            mutableState.value = uiState.value.copy(isLoading = false, response = response)
        }
    }


}
