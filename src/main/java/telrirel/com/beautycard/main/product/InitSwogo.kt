package telrirel.com.beautycard.main.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Loads the Swogo bundles for this screen's product code and renders each response into the
 * Swogo container, headed by the product the view model holds. A response without bundles
 * leaves the container empty.
 */
fun ProductDetailFragment.initSwogo() {
    viewLifecycleOwner.lifecycleScope.launch {
        swogoViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { state ->
                state.response?.let {
                    binding.swogoContainer.renderView(requireContext(), swogoViewModel.product, it, swogoViewModel.imageBaseUrl)
                }
            }
    }
    swogoViewModel.loadForProduct(args.productCode)
}
