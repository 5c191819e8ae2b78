/*
 * Shows reward products two to a page in a horizontal pager, with a page counter under it.
 * RewardProductsPager works out the page count and pairs items by index. It passes each pair to
 * RewardProductsPagerItem, which lays them out side by side. The pager and the counter share one
 * PagerState and one remembered page count, so they always agree on the number of pages.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.pager.PageCounter
import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.product.Product2

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RewardProductsPager(
    products: DataList<Product2>,
    modifier: Modifier,
) {

    // Counted on every recomposition, but the page count below is recomputed only when this value
    // changes.
    val totalProductCount = products.items.count()
    // Two products per page, rounded up.
    val totalPageCount = remember(totalProductCount) {
        // For example, 5 products give 5 / 2 + 5 % 2 = 2 + 1 = 3 pages, 4 give 2, and 0 give 0, so
        // the pager shows nothing.
        totalProductCount / 2 + totalProductCount % 2
    }

    // The lambda returns the remembered total, so the pager picks up a new count after the product
    // list grows or shrinks.
    val pagerState = rememberPagerState(
        pageCount = { totalPageCount }
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Page n shows items 2n and 2n + 1, so page 2 shows items 4 and 5; getOrNull skips a
            // page whose first index is out of range and gives null for a missing second item.
            products.items.getOrNull(it * 2)?.let { product1 ->
                RewardProductsPagerItem(
                    product1 = product1,
                    product2 = products.items.getOrNull((it * 2) + 1)
                )
            }
        }
        Spacer(modifier = Modifier.height(23.dp))
        PageCounter(
            count = totalPageCount,
            pagerState = pagerState,
        )
    }
}

@Composable
private fun RewardProductsPagerItem(
    product1: Product2,
    product2: Product2?,
) {
    Row(
        modifier = Modifier
            .heightIn(max = 400.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        RewardProductItem(
            product = product1,
            modifier = Modifier.weight(1f),
        )

        Spacer(modifier = Modifier.width(10.dp))

        // On the last page of an odd-sized list only one product is left, and a weighted Spacer
        // takes the second slot so that product stays half-width instead of filling the row.
        if (product2 != null) {
            RewardProductItem(
                product = product2,
                modifier = Modifier.weight(1f),
            )
        } else {
            Spacer(
                modifier = Modifier.weight(1f)
            )
        }
    }
}
