/*
 * Picks the layout of the variant picker by count: three or fewer variants go in a fixed-column
 * vertical grid, more go in a horizontally scrolling row. Each branch hands item creation to
 * VariantGridBuilder or VariantRowBuilder with the same variants, product and fragment.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

/**
 * Handles the variant section content, choosing between LazyVerticalGrid and LazyRow based on variant count
 */
class VariantSectionContent(
    private val variants: List<VariantMatrix>,
    private val product: Product,
    private val fragment: ProductDetailFragment
) {

    @Composable
    fun renderVariantSection() {
        val coroutineScope = rememberCoroutineScope()
        // With 2 variants the grid gets 2 fixed columns, one per variant, so all sit side by side
        // in one 70dp line. With 5 variants the row is used, and each item takes 30% of the parent
        // width, so the row scrolls.
        if (variants.size <= 3) {
            // Use LazyVerticalGrid for 3 or fewer variants
            LazyVerticalGrid(
                columns = GridCells.Fixed(variants.size),
                modifier = Modifier.height(70.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                VariantGridBuilder(variants, product, fragment).buildVariantGrid(this)
            }
        } else {
            // Use LazyRow for more than 3 variants
            val listState = rememberLazyListState()
            // The list state is remembered here and passed to every item, so the selected item's
            // animateScrollToItem moves this same row.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                VariantRowBuilder(variants, product, coroutineScope, listState, fragment).buildVariantRow(this)
            }
        }
    }
}
