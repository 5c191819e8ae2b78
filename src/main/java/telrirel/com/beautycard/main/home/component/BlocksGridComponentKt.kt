/*
 * Renders a grid layout component as a column with an optional uppercase title, then one row per
 * slot or per pair of slots. Each slot is first tagged with its horizontal length. A while loop
 * then walks that list with a manual index, so one row can consume one or two entries. Banner
 * slots are drawn as bordered, clickable cards whose image ratio comes from slotWeight, and a
 * click sends a TabEvent.LinkClicked through the caller's handler. Slots of other kinds draw no
 * card.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfBannerBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfComponent
import com.gartetra.aswgandalf.model.GandalfGridLayoutComponent
import com.gartetra.aswgandalf.model.GandalfProductBlockSlotComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun BlocksGridComponent(item : GandalfGridLayoutComponent, title: String, modifier: Modifier = Modifier, uiActionHandler: (TabEvent) -> Unit) {
    Column (
        modifier = modifier
    ) {
        // The header is skipped for an empty title, so passing "" gives a bare grid.
        if (title.isNotEmpty()) {
            Text(
                text = title.uppercase(),
                fontFamily = FontFamilies.fontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 24.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        // Tagging each slot with its size lets the row loop look ahead at the next slot without
        // re-checking its type. Slots that are neither banners nor products get an empty string,
        // which never equals SHORT, so they always take the single-step branch.
        val itemsWithType: List<Pair<Any?, GandalfComponent>> = item.gandalfBlockSlotsComponents.map { component ->
            when (component) {
                is GandalfBannerBlockSlotComponent -> {
                    component.horizontalLength to component // tuple
                }

                is GandalfProductBlockSlotComponent -> {
                    component.horizontalLength to component // tuple
                }

                else -> {
                    "" to component
                }
            }
        }

        // i moves forward by one or two per pass, so the loop ends after at most size passes. A
        // pair consumes both entries, so the second slot does not get a row of its own.
        var i = 0
        while (i < itemsWithType.size) {
            val (type, item) = itemsWithType[i]

            // Each pass emits one Row, and the slot at i is drawn before its size is checked, so
            // it always takes the left position.
            Row {
                when (item) {
                    is GandalfBannerBlockSlotComponent ->
                        BannerBlockSlotComponent(uiActionHandler, item)

                    else -> {}
                }
                when (type) {
                    // For example, sizes SHORT, SHORT, LONG give two rows: the first holds both
                    // SHORT banners at weight 1 each, and the second holds the LONG one alone
                    // across the full width.
                    GandalfBlockSlotComponent.Size.SHORT -> {
                        // Try to pair with next item if also SHORT
                        val nextType = itemsWithType.getOrNull(i + 1)?.first
                        // getOrNull returns null past the end, so a trailing SHORT slot falls to
                        // the else branch instead of reading out of bounds.
                        if (nextType == GandalfBlockSlotComponent.Size.SHORT) {
                            if (i < itemsWithType.size) {
                                val nextItem = itemsWithType[i + 1].second
                                // Render nextItem in the same row
                                when (nextItem) {
                                    is GandalfBannerBlockSlotComponent ->
                                        BannerBlockSlotComponent(uiActionHandler, nextItem)

                                    else -> {}
                                }
                            }
                            i += 2
                        } else {
                            // Only one SHORT in this row, keep the other half empty
                            Spacer(Modifier.weight(1f))
                            i += 1
                        }
                    }

                    else -> {
                        // LONG or untyped slots fill their row alone and never look at the next
                        // entry.
                        i += 1
                    }
                }
            }
        }
    }
}

@Composable
fun RowScope.BannerBlockSlotComponent(uiActionHandler: (TabEvent) -> Unit, component: GandalfBannerBlockSlotComponent) {
    // weight(1f) needs the RowScope receiver, so two cards in one row each take half the width and
    // a lone card takes all of it. Padding comes before border, so the 8 dp gap sits outside the
    // hairline.
    Column(modifier = Modifier
        .padding(8.dp)
        .border(Dp.Hairline, colorResource(id = R.color.border))
        .weight(1f)
        .clickable {
            // The event gets the title passed through TextFormatUtils.capitalize, or an empty
            // string when the title is null. The on-card text below shows the title unchanged.
            uiActionHandler(TabEvent.LinkClicked(component.title?.let { TextFormatUtils.capitalize(it) } ?: "", component.urlLink))
        }) {
        RemoteImage(
            url = component.banner.media.url.toAbsoluteImageUrl(),
            modifier = Modifier
                .aspectRatio(slotWeight(component)),
            placeholderResId = R.drawable.product_img_placeholder,
            errorResId = R.drawable.product_img_placeholder
        )
        Text(
            fontSize = 17.sp,
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Black,
            text = component.title ?: "",
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
    }

}

// Aspect ratio of a banner slot from its horizontal and vertical lengths
fun slotWeight(component: GandalfBannerBlockSlotComponent): Float {
    // aspectRatio is width over height, so SHORT by LONG gives 0.5 (twice as tall as wide) and
    // LONG by SHORT gives 2. Every other combination gives 1.
    return when (component.horizontalLength) {
        GandalfBlockSlotComponent.Size.SHORT -> if (component.verticalLength == GandalfBlockSlotComponent.Size.LONG) .5f else 1f
        GandalfBlockSlotComponent.Size.LONG -> if (component.verticalLength == GandalfBlockSlotComponent.Size.LONG) 1f else 2f
        else -> 1f // square
    }
}
