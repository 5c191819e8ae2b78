/*
 * Draws a centered row of small dots, one per page, with the pager's current page shown in the
 * active color. Reading PagerState.currentPage makes the row recompose as the page changes, and
 * both colors come from PageCounterSettings.
 */
package telrirel.com.beautycard.core.ui.composable.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun PageCounter(
    count: Int,
    pagerState: PagerState,
    settings: PageCounterSettings = PageCounterDefaults.settings(),
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Count is passed apart from pagerState, so count 0 gives an empty row, and a current page
        // outside 0 until count leaves every dot inactive.
        for (iIndex in 0 until count) {
            val color = if (pagerState.currentPage == iIndex) {
                settings.activeColor
            } else {
                settings.inactiveColor
            }
            // Padding comes before clip, so each 7dp circle gets a 2dp margin that stays
            // uncolored.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(7.dp)
            )
        }
    }
}
