package telrirel.com.beautycard.main.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.swogo.ui.model.SwogoItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartManager

/**
 * Loads the Swogo bundles for this screen's product code and renders each response into the
 * Swogo container, headed by the product the view model holds. A response without bundles
 * leaves the container empty.
 */
fun ProductDetailFragment.initSwogo() {
    // A bundle's button puts its checked products, with their quantities, in the cart in one request.
    binding.swogoContainer.uiActionHandlerCallback = { action ->
        if (action is SwogoItemModel.ProductListItem) {
            progressOverlay.setVisible(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val response = getCartManager().addToCartMulti(
                    OrderEntries(action.list.map { OrderEntry(product = it.pair.first, quantity = it.quantity) }), true
                )
                withContext(Dispatchers.Main) {
                    progressOverlay.setVisible(false)
                    response.showError()
                    updateMenuIcons()
                }
            }
        }
    }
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
