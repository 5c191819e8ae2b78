/*
 * Draws a scrollable tab row above a horizontal pager, both driven by one PagerState supplied by
 * the caller. Tab selection is read from pagerState.currentPage, so the indicator follows swipes
 * as well as taps. Each page renders its nested component by type: a general container directly, a
 * blocks grid through its first grid layout, and any other type as an empty page. Nothing is drawn
 * when there are no nested components.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfBlocksGridComponent
import com.gartetra.aswgandalf.model.GandalfGeneralContainerComponent
import com.gartetra.aswgandalf.model.GandalfGeneralTabComponent
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.FontFamilies

/**
 * One tab per nested component, titled with the component's title, above a pager showing the
 * selected component. Tapping a tab goes through onPageSelected, which scrolls the pager.
 */
@Composable
fun GandalfGeneralTabComposable(
    item: GandalfGeneralTabComponent,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onPageSelected: (Int) -> Unit,
    uiActionHandler: (TabEvent) -> Unit,
) {
    val tabs = item.gandalfNestedComponents
    // Returning early keeps an empty list from drawing an empty tab row and from reaching
    // tabs[page] below.
    if (tabs.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth()) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.White,
            contentColor = colorResource(R.color.colorAccent),
            edgePadding = 16.dp,
        ) {
            // A null title shows as an empty tab; titles are uppercased, so "New in" shows as "NEW
            // IN".
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { onPageSelected(index) },
                    text = {
                        Text(
                            text = (tab.title ?: "").uppercase(),
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Medium,
                            fontSize = 15.sp,
                        )
                    },
                )
            }
        }
        // Page content is looked up with tabs[page], so the page count in pagerState must not
        // exceed the number of nested components.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            when (val tab = tabs[page]) {
                is GandalfGeneralContainerComponent -> {
                    GeneralContainerComponent(
                        item = tab,
                        uiActionHandler = uiActionHandler,
                    )
                }

                is GandalfBlocksGridComponent -> {
                    // Only the first grid layout of the component is shown; with none the page
                    // stays empty.
                    tab.gandalfGridLayoutsComponents.firstOrNull()?.let {
                        BlocksGridComponent(
                            item = it,
                            title = tab.title ?: "",
                            uiActionHandler = uiActionHandler,
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
