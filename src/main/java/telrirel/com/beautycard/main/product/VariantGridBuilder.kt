/*
 * Fills a lazy grid scope with one cell per variant, each drawn by a new VariantGridItem that gets
 * the whole list and picks its entry by index.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

/**
 * Builds the LazyVerticalGrid for variants when there are 3 or fewer
 */
class VariantGridBuilder(
    private val variants: List<VariantMatrix>,
    private val product: Product,
    private val fragment: ProductDetailFragment
) {

    fun buildVariantGrid(scope: LazyGridScope) {
        // The cell count equals variants.size, so every index handed to an item is in range.
        scope.items(variants.size) { index ->
            VariantGridItem(variants, product, fragment).renderVariantItem(this, index)
        }
    }
}
