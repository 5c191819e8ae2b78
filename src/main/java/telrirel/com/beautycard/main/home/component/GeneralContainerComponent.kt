/*
 * Renders a home-screen container as an optional uppercase title above a horizontally scrolling
 * row built from the container's nested components. Each category-feature child becomes a bordered
 * square tile holding a remote image. Tapping a tile sends a TabEvent.LinkClicked to the caller's
 * handler. The composable keeps no state of its own, so everything it shows comes from the item
 * passed in.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfCategoryCarouselComponent
import com.gartetra.aswgandalf.model.GandalfCategoryFeatureComponent
import com.gartetra.aswgandalf.model.GandalfGeneralContainerComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Navigation is not done here: taps only turn into TabEvent values handed to uiActionHandler, and
 * the caller decides what a link click does.
 */
@Composable
fun GeneralContainerComponent(
    item: GandalfGeneralContainerComponent,
    uiActionHandler: (TabEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null title becomes an empty string, so the title Text below is skipped. Uppercasing
    // happens before that emptiness check, so "new in" is shown as "NEW IN".
    val title = (item.title ?: "").uppercase()
    val components = item.gandalfNestedComponents
    // The return comes before the Column is emitted, so a null or empty child list draws nothing
    // at all, not even the title.
    if (components.isNullOrEmpty()) return
    Column(modifier = modifier.fillMaxWidth()) {
        // Title, only when there is one
        if (title.isNotEmpty()) {
            Text(
                text = title,
                fontSize = 24.sp,
                fontFamily = FontFamilies.fontFamily,
                fontWeight = FontWeight.ExtraLight,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        // Children
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so rows are identified by position, and the index is not read.
            itemsIndexed(components) { index, component ->
                when (component) {
                    is GandalfCategoryFeatureComponent -> {
                        // The clickable sits on the whole 109dp box, so any tap inside the border
                        // fires the event. The event carries the child's title capitalized, or an
                        // empty string when the title is null, together with its categoryUrl
                        // unchanged.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(109.dp)
                                .border(0.5.dp, colorResource(id = R.color.border), RectangleShape)
                                .clickable(
                                    enabled = true,
                                    onClick = {
                                        uiActionHandler(
                                            TabEvent.LinkClicked(
                                                component.title?.capitalize() ?: "",
                                                component.categoryUrl
                                            )
                                        )
                                    }
                                )
                        ) {
                            // The 80dp image is centred in the 109dp box, leaving 14.5dp on each
                            // side. The media URL is first turned into an absolute image URL.
                            RemoteImage(
                                url = component.media.url.toAbsoluteImageUrl(),
                                placeholderResId = R.drawable.product_img_placeholder,
                                modifier = Modifier
                                    .size(80.dp)
                                    .clickable(enabled = false, onClick = {})
                            )
                        }
                    }
                    is GandalfCategoryCarouselComponent -> {

                    }

                    else -> {}
                }
            }
        }
    }
}
