/*
 * Shows a horizontally scrolling row of 64 dp circular remote images, each above a label. Tapping
 * an image sends the item's link name and localized URL to the caller as a TabEvent.LinkClicked,
 * with null fields replaced by "".
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfIconLinkComponent
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Holds no state of its own and leaves navigation to uiActionHandler; an empty list yields an
 * empty row.
 */
@Composable
fun FeaturedComponent(
    items: List<GandalfIconLinkComponent>,
    uiActionHandler: (TabEvent) -> Unit
) {
    // The row's 8 dp content padding plus each item's 8 dp padding gives 16 dp at both ends and 16
    // dp between neighbours.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.Start
    ) {

        items(items) { component ->
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before clickable, so the click ripple stays inside the circle; only
                // the image, not the label, is tappable.
                RemoteImage(
                    url = component.icon?.image?.url ?: "",
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Apart from null becoming "", name and URL pass through unchanged, so
                            // a handler can receive an empty URL.
                            uiActionHandler.invoke(
                                TabEvent.LinkClicked(
                                    component.linkName ?: "",
                                    component.localizedUrl ?: ""
                                )
                            )
                        },
                )

                // Uses the same fallback as the event's name, so the label matches what a click
                // reports.
                Text(
                    text = component.linkName ?: "",
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Light
                    )
                )
            }
        }
    }
}
