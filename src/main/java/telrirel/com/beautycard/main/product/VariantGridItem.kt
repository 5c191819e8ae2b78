/*
 * Draws one grid cell for the variant at an index as a size chip, marked selected when it matches
 * the current product's code and unavailable when its option is out of stock. Tapping it reloads
 * the product detail for the chosen variant code through the fragment.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartetra.asw.consumer2.network.extension.product.isOutOfStock
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import telrirel.com.beautycard.main.product.variant.matchesProductCode

/**
 * Renders a single variant item in the grid
 */
class VariantGridItem(
    private val variants: List<VariantMatrix>,
    private val product: Product,
    private val fragment: ProductDetailFragment
) {

    @Composable
    fun renderVariantItem(scope: LazyGridItemScope, index: Int) {
        val variantMatrix = variants[index]
        // A product with no code is matched against an empty string instead of null.
        val isSelected = variantMatrix.matchesProductCode(product.code.orEmpty())
        // A variant with no option counts as in stock, so it stays selectable.
        val isOutOfStock = variantMatrix.variantOption?.isOutOfStock ?: false
        
        // The end padding of 8dp keeps the grid cells apart, since the grid is given no
        // arrangement spacing.
        ProductVariantSizeComposable(
            modifier = Modifier.padding(end = 8.dp),
            variant = variantMatrix,
            isSelected = isSelected,
            isUnavailable = isOutOfStock,
            onSelect = { variantCode ->
                fragment.loadProductDetail(null, variantCode)
            }
        )
    }
}
