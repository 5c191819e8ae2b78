/*
 * Shows a list of VIP rewards as a horizontally swipeable pager, one reward card per page, with a
 * page counter below it. The pager and the counter share one pager state, and both take their
 * count from the size of the items list, so the highlighted dot follows the visible page. The
 * click callback is passed unchanged to every card.
 */
package telrirel.com.beautycard.main.mycard.ui.vip.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.pager.PageCounter
import telrirel.com.beautycard.core.ui.composable.pager.PageCounterDefaults
import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.reward.Reward

@Composable
fun MyCardVipRewardsPager(
    horizontalPagerRewards: DataList<Reward>,
    onRewardClicked: (Reward) -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is a lambda, so the pager reads the current list size instead of a value
    // fixed when the state was first remembered. An empty list gives zero pages.
    val state = rememberPagerState(initialPage = 0) {
        horizontalPagerRewards.items.size
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The page is always in the range 0 until items.size, because the pager's count is
                // the same list size.
                VipRewardItem(horizontalPagerRewards.items[page], onRewardClicked)
            }
        }

        // The counter uses the same state object as the pager, so swiping moves its active marker.
        // For example, three rewards give three markers, and the second one is active on page
        // index 1.
        PageCounter(
            count = horizontalPagerRewards.items.size,
            pagerState = state,
            settings = PageCounterDefaults.settings(
                activeColor = MaterialTheme.colorScheme.onSurface
            )
        )
    }
}
