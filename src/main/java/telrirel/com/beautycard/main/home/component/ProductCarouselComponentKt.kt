/*
 * Shows an optional upper-cased title above a horizontal row of products and tells the handler
 * which products have scrolled into view. The row and the visibility collector share one list
 * state: a LaunchedEffect turns the row's visible layout entries into a set of indices and passes
 * each new set to a lambda. That lambda subtracts the indices already reported, held in state
 * remembered per item, and sends the rest as product-index pairs in one TabEvent.IndexedProducts.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfProductCarouselComponent

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import telrirel.com.beautycard.main.tab.HomeUiState
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun ProductCarouselComponent(
    item: GandalfProductCarouselComponent,
    modifier: Modifier = Modifier,
    uiState: () -> HomeUiState,
    uiActionHandler: (TabEvent) -> Unit
) {
    // Not keyed on item, so the scroll position is kept when a different component is passed in.
    val listState = rememberLazyListState()
    // Indices already reported. The set only grows while the item stays the same, so scrolling
    // back to a product never reports it again; a new item starts an empty set.
    var visibleItems by remember(item) { mutableStateOf(emptySet<Int>()) }

    // Reports only the products that became visible for the first time
    val handleVisibleItemsChange: (Set<Int>) -> Unit = { visible ->
        val newVisibleItems = visible - visibleItems
        if (newVisibleItems.isNotEmpty()) {
            // Example: visible {1,2,3} with {0,1} already reported sends pairs for 2 and 3 only;
            // an index with no matching product is dropped by mapNotNull.
            uiActionHandler.invoke(
                TabEvent.IndexedProducts(
                    newVisibleItems.mapNotNull { index ->
                        item.gandalfProducts?.getOrNull(index)?.let { product ->
                            product to index
                        }
                    }
                )
            )
            // Updated after the event is sent, and it also records indices that had no product, so
            // those are never retried.
            visibleItems = visibleItems + newVisibleItems
        }
    }

    // Keyed on listState, item and handler, so the collector restarts when the component or
    // handler changes.
    LaunchedEffect(listState, item, uiActionHandler) {
        // Emits whenever the layout changes; mapping to indices and then distinctUntilChanged
        // means scrolling that keeps the same items visible emits nothing.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .map { it.map { info -> info.index }.toSet() }
            .distinctUntilChanged()
            .collect { handleVisibleItemsChange(it) }
    }

    Column(modifier = modifier) {
        val title = item.title
        if (!title.isNullOrEmpty()) {
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = Color.Unspecified,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.fontFamily,
                textAlign = TextAlign.Start
            )
        }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null product list gives an empty row; the lambda's item is a product, and its
            // index is the same one reported above.
            itemsIndexed(item.gandalfProducts ?: emptyList()) { index, item ->
                ProductComponent(item, uiState, uiActionHandler, index)
            }
        }
    }
}
