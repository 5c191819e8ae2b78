/*
 * Restores a fragment's earlier selection from its arguments once the catalogue response is
 * available. A saved look id takes precedence over a saved product id, then an encoded placement
 * value is parsed. A root is chosen by default if none was set, and the tabs and product info are
 * redrawn from the view model's state.
 */
package com.gartetra.makeup.selverel

import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenType
import com.gartetra.makeup.ui.utils.MakeupSelectionCodec

fun SelverelFragment.restoreSelection(arwenResponse: ArwenResponse) {
    val restoredLookId = arguments?.getString("argSelectedLook")
    val restoredProductId = arguments?.getString("argSelectedProduct")
    val restoredMakeupPlacementId = arguments?.getString("BASE64_MAKEUP_KEY")
    // Only one of look or product is restored; the product id is consulted only when no look id
    // was passed.
    if (restoredLookId != null) {
        // Looks are matched in the subcategories of the LOOKS roots, and the LOOKS root holding
        // the look is the one selected.
        val allLooks = arwenResponse.categories.filter { it.type == ArwenType.LOOKS }.flatMap { it.categories }
        val look = allLooks.firstOrNull { it.id == restoredLookId }
        if (look != null) {
            val lookRoot = arwenResponse.categories.firstOrNull { it.type == ArwenType.LOOKS && look in it.categories }
            // The root must be selected before the category, because selectRootCategory clears the
            // category and selection whenever the root id changes.
            viewModel.selectRootCategory(lookRoot)
            viewModel.selectCategory(look)
        }
    } else if (restoredProductId != null) {
        val productRoots = arwenResponse.categories.filter { it.type == ArwenType.CATEGORY }
        // Each CATEGORY subcategory that has products is paired with its product ids, and the
        // first pairing that contains the saved id wins.
        val allProducts = productRoots.flatMap { it.categories }.filter { it.products != null }
            .map { it to it.products!!.map { p -> p.id } }
        val category = allProducts.firstOrNull { (_, ids) ->
            ids.contains(restoredProductId)
        }?.first

        val productCategory = arwenResponse.categories.firstOrNull { root ->
            root.categories.any { it.id == category?.id }
        }

        val product = category?.products?.firstOrNull { it.id == restoredProductId }

        // Nothing is selected unless root, subcategory and product were all found, so a stale id
        // leaves the selection as it was.
        if (category != null && product != null && productCategory != null) {
            viewModel.selectRootCategory(productCategory)
            viewModel.selectCategory(category)
            viewModel.selectProduct(product)
        }
    }

    restoredMakeupPlacementId?.let { value ->
        val decodeResultValue = MakeupSelectionCodec.parseSelection(placementResponse, value, arwenResponse)
        when (decodeResultValue) {
            is List<*> -> {
                refreshLooks()
            }

            else -> {}
        }
    }

    if (viewModel.getRootCategory() == null) {
        // first() throws on an empty category list.
        val rootCategory = arwenResponse.categories.first()
        viewModel.selectRootCategory(rootCategory)
    }
    populateTabs(arwenResponse)
    refreshSecondaryTabs()
    if (viewModel.getSelectedProduct() != null) {
        refreshProductInfo()
    }
}
