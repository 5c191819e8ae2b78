/*
 * Decides which free-sample products the user may still pick. isProductSelectable holds the single
 * rule, and the two list extensions apply it either to raw products or again to already wrapped
 * items once the selection changes.
 */
package telrirel.com.beautycard.main.tab.model

import com.gartetra.asw.consumer2.network.model.product.Product

fun isProductSelectable(
    selectedProducts: List<FreeSampleProduct>,
    allowedFreeSamplesQuantity: Int,
    product: Product
): Boolean {
    // A product is selectable while fewer than the allowed number are selected, or when its code
    // is already among the selected ones; e.g. a limit of 2 with 2 selected leaves only those two
    // codes selectable.
    return selectedProducts.size < allowedFreeSamplesQuantity || selectedProducts.map { it.product.code }.contains(product.code)
}

fun List<Product>.toSelectableProducts(
    selectedProducts: List<FreeSampleProduct>,
    allowedFreeSamplesQuantity: Int
) = this
    .map {
        FreeSampleProduct(
            product = it,
            isSelectable = isProductSelectable(
                selectedProducts = selectedProducts,
                allowedFreeSamplesQuantity = allowedFreeSamplesQuantity,
                product = it
            )
        )
    }

fun List<FreeSampleProduct>.refreshSelectability(
    selectedProducts: List<FreeSampleProduct>,
    allowedFreeSamplesQuantity: Int
) = this
    .map {
        // Builds fresh items that keep the product and recompute only the flag against the current
        // selection.
        FreeSampleProduct(
            product = it.product,
            isSelectable = isProductSelectable(
                selectedProducts = selectedProducts,
                allowedFreeSamplesQuantity = allowedFreeSamplesQuantity,
                product = it.product
            )
        )
    }
