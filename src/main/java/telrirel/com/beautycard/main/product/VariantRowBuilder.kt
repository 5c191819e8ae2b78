/*
 * Fills a lazy row scope with one item per variant, each drawn by a new VariantRowItem. The shared
 * list state goes to every item so the selected one can scroll the row to itself.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the LazyRow for variants when there are more than 3
 */
class VariantRowBuilder(
    private val variants: List<VariantMatrix>,
    private val product: Product,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val fragment: ProductDetailFragment
) {

    fun buildVariantRow(scope: LazyListScope) {
        scope.items(variants.size) { index ->
            VariantRowItem(variants, product, coroutineScope, listState, fragment).renderVariantRow(this, index)
        }
    }
}
