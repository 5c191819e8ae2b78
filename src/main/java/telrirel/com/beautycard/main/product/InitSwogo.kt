package telrirel.com.beautycard.main.product

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.swogo.ui.model.SwogoItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.main.product.swogo.SwogoAlternativesFragment
import telrirel.com.beautycard.main.product.swogo.SwogoVariantSelectorDialog
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.utils.defaultNavOptions
import telrirel.com.beautycard.utils.navigateSafely

/**
 * Loads the Swogo bundles for this screen's product code and renders each response into the
 * Swogo container, headed by the product the view model holds. A response without bundles
 * leaves the container empty.
 */
fun ProductDetailFragment.initSwogo() {
    // A bundle's button puts its checked products (a row's chosen variant, where it has one), with their
    // quantities, in the cart in one request. A row's alternatives link and variant box open their pickers,
    // whose choice the bundle's view applies; a tap on a row other than the first opens its product.
    binding.swogoContainer.uiActionHandlerCallback = { action ->
        when (action) {
            is SwogoItemModel.ProductListItem -> {
                progressOverlay.setVisible(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    val response = getCartManager().addToCartMulti(
                        OrderEntries(action.list.map {
                            val code = it.pair.second?.variantOption?.code ?: it.pair.first.code
                            OrderEntry(product = it.pair.first.copy(code = code), quantity = it.quantity)
                        }), true
                    )
                    withContext(Dispatchers.Main) {
                        progressOverlay.setVisible(false)
                        response.showError()
                        updateMenuIcons()
                    }
                }
            }
            is SwogoItemModel.ProductItemWithView -> SwogoAlternativesFragment().apply {
                arguments = bundleOf("ARG_ALTERNATIVES" to action.item.alternatives.toTypedArray())
                onProductSelected = { product -> action.view?.replaceProduct(action.item, product) }
            }.show(childFragmentManager, null)
            is SwogoItemModel.ProductItemWithViewFirst -> SwogoVariantSelectorDialog.newInstance(action.item.pair.first).apply {
                onVariantSelected = { variant -> action.view?.updateVariant(action.item, variant) }
            }.show(childFragmentManager, null)
            is SwogoItemModel.ProductItem -> action.item.pair.first.code?.let { productCode ->
                navigateSafely(ProductDetailFragmentDirections.actionSelf(productCode, action.item.pair.first), defaultNavOptions())
            }
            else -> Unit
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
