package telrirel.com.beautycard.main.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.gartetra.asw.consumer2.network.extension.product.isOutOfStock
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telrirel.com.beautycard.main.product.variant.matchesProductCode

/**
 * Renders a single variant item in the row
 */
class VariantRowItem(
    private val variants: List<VariantMatrix>,
    private val product: Product,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val fragment: ProductDetailFragment
) {

    @Composable
    fun renderVariantRow(scope: LazyItemScope, index: Int) {
        val variantMatrix = variants[index]
        // Marks the variant that matches the code of the product now shown.
        val isSelected = variantMatrix.matchesProductCode(product.code.orEmpty())
        
        // Scroll to the selected item when it's composed
        if (isSelected) {
            // Runs once when the selected item enters composition, so the row scrolls it into view
            // without repeating on later recompositions.
            LaunchedEffect(index) {
                listState.animateScrollToItem(index)
            }
        }
        
        // A variant with no option is shown as in stock.
        val isOutOfStock = variantMatrix.variantOption?.isOutOfStock ?: false
        
        ProductVariantSizeComposable(
            modifier = with(scope) { Modifier.fillParentMaxWidth(0.3f) },
            variant = variantMatrix,
            isSelected = isSelected,
            isUnavailable = isOutOfStock,
            onSelect = { variantCode ->
                fragment.loadProductDetail(null, variantCode)
            }
        )
    }
}
