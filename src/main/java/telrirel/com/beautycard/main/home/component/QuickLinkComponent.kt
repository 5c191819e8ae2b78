/*
 * Lays out up to four quick links in one equal-width row, each link an icon over its name, with
 * thin dividers between them. The row takes its tallest child's intrinsic minimum height, so each
 * divider's fillMaxHeight spans the whole row. Tapping a column builds a TabEvent.LinkClicked from
 * that link's data and hands it to the caller's uiActionHandler, which decides what happens next.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfIconLinkComponent
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Holds no state of its own, and an empty list renders an empty row.
 */
@Composable
fun QuickLinkComponents(
    uiActionHandler: (TabEvent) -> Unit,
    quickLinkComponent: List<GandalfIconLinkComponent>,
) {
    /**
     * We should only show a max of 4
     * */
    Row(
        Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Extra items are dropped: with six links only the first four are drawn, each weighted 1f
        // so they share the width equally, with three dividers between them.
        quickLinkComponent.take(4).forEach { linkComponent ->
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .clickable(
                        onClick = {
                            val linkName =
                                linkComponent.linkName?.capitalize().orEmpty()
                            val link = linkComponent.localizedUrl.orEmpty()
                            uiActionHandler(TabEvent.LinkClicked(linkName, link))
                        },
                    )
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A missing icon, image or url falls back to an empty url string, so the column
                // still renders with its text.
                RemoteImage(
                    url = linkComponent.icon?.image?.url.orEmpty(),
                    modifier = Modifier.size(28.dp),
                )
                // Shows linkName as given, while the click handler sends the capitalize() result;
                // a null name shows as empty text and sends an empty name.
                Text(
                    text = linkComponent.linkName.orEmpty(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    ),
                )
            }
            // Vertical separator between shown links, fading out towards both ends
            if (linkComponent != quickLinkComponent.take(4).lastOrNull()) HorizontalDivider(
                modifier = Modifier
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.LightGray, Color.Black.copy(alpha = 0.2f), Color.LightGray)
                        )
                    ),
                color = Color.LightGray
            )
        }

    }
}
