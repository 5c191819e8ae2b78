/*
 * Renders a home-screen block: a header title above a two-column grid of category tiles built from
 * the item's nested components. The grid is given an explicit height from gridHeight, based on the
 * nested component count, rather than sizing itself to its content. Each feature component becomes
 * a FeatureComponent tile whose colours come from its hex strings, falling back to a fixed palette
 * or black. Tapping a tile sends a TabEvent.LinkClicked through the supplied handler.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfCategoryFeatureComponent
import com.gartetra.aswgandalf.model.GandalfTopCategoriesComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun TopCategoriesComponent(
    item: GandalfTopCategoriesComponent,
    uiActionHandler: (TabEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // A non-null title is uppercased, while the string resource fallback is shown as stored.
        val headerTitle = item.title?.uppercase() ?: stringResource(R.string.top_categories)

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 8.dp),
            text = headerTitle,
            fontSize = 24.sp,
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )
        // A null nested list counts as zero items, so gridHeight gives the grid a height of 0.dp.
        LazyVerticalGrid(
            modifier = Modifier.height(gridHeight(item.gandalfNestedComponents?.size ?: 0)).padding(horizontal = 8.dp),
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                val data = item.gandalfNestedComponents ?: emptyList()
                itemsIndexed(data) { index, component ->
                    val listColor = listOf(
                        Color(0xFFE76D7C),
                        Color(0xFFEDDCFD),
                        Color(0xFFF388CD),
                        Color(0xFF68E0BA),
                        Color(0xFFC8A4DF),
                        Color(0xFF84D6EB),
                        Color(0xFFC9C5BA),
                        Color(0xFFC9C5BA),
                        Color(0xFFF5DAE0),
                        Color(0xFFF5DAE0),
                    )
                    // Other component types emit nothing but still take an index, so they shift
                    // which palette colour later tiles receive.
                    if (component is GandalfCategoryFeatureComponent) {
                        // A missing or unparseable hex string falls back to the palette, cycling
                        // by index: index 12 gives 12 % 10 = 2, the third colour.
                        val backgroundColor =
                            component.backgroundColor
                                ?.let { runCatching { it.parseHexColor() }.getOrNull() } ?: listColor[index % listColor.size]
                        // Unlike the background, the header colour has a single fallback, black.
                        val headerColor =
                            component.headerColor
                                ?.let { runCatching { it.parseHexColor() }.getOrNull() } ?: Color.Black
                        val title =
                            (component.title ?: "").uppercase()
                        // The tile shows the title uppercased, but the click event carries it
                        // through TextFormatUtils.capitalize, or an empty string when the title is
                        // null.
                        FeatureComponent(
                            title = title,
                            backgroundColor = backgroundColor,
                            headerColor = headerColor,
                            onClick = {
                                uiActionHandler.invoke(
                                    TabEvent.LinkClicked(
                                        component.title?.let { TextFormatUtils.capitalize(it) } ?: "",
                                        component.categoryUrl
                                    )
                                )
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Draws a 110dp tile centred on its text; clipToBounds keeps the enlarged copy drawn below from
 * spilling outside the tile.
 */
@Composable
fun FeatureComponent(
    title: String,
    backgroundColor: Color,
    headerColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(110.dp)
            .clipToBounds()
            .border(width = 0.dp, color = Color.LightGray)
            .clickable(onClick = onClick)
            .drawWithContent {
                // Background, an enlarged copy of the content, a translucent overlay, then the content on top
                drawRect(color = backgroundColor)
                // DrawScope.scale pivots on the centre by default, so the enlarged text spreads
                // outward from the middle before clipping.
                scale(scale = 3f) {
                    this@drawWithContent.drawContent()
                }
                // A 90% opaque wash of the background colour covers the enlarged copy, leaving it
                // as a faint texture behind the sharp text.
                drawRect(color = backgroundColor, alpha = 0.9f)
                drawContent()
            }
    ) {
        Text(
            text = title,
            color = headerColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamilies.fontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Rows are half the count rounded up, at 126dp each: 4 items give 2 × 126 = 252dp, and 5 items
 * give (5 + 1) / 2 = 3 rows, or 378dp.
 */
fun gridHeight(listSize: Int): Dp = if (listSize % 2 == 0) (listSize / 2 * 126).dp else ((listSize + 1) / 2 * 126).dp

/**
 * android.graphics.Color.parseColor throws IllegalArgumentException for strings it cannot parse,
 * which is why the callers wrap this in runCatching.
 */
fun String.parseHexColor(): Color =
    Color(android.graphics.Color.parseColor(this))
