/*
 * Renders a bordered card with an accent-coloured title badge above a row of up to four circular
 * icon links, each a tappable column of a remote image and a name. Tapping a link passes a
 * TabEvent.LinkClicked to the caller's uiActionHandler, so the composable keeps no state and
 * leaves navigation to the caller. Thin vertical gradient dividers separate neighbouring links,
 * and the links share the row width equally through weight(1f).
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfIconLinkComponent
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Null link names, URLs and icon URLs become empty strings rather than causing the link to be
 * skipped, so a link with missing data still takes a slot and still fires a click event.
 */
@Composable
fun CTAComponent(
    uiActionHandler: (TabEvent) -> Unit,
    title: String,
    quickLinkComponent: List<GandalfIconLinkComponent>
) {
    // Padding comes before the border in the modifier chain, so the border is drawn inside the
    // 16dp horizontal and 8dp vertical outer margin rather than at the column's outer edge.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
            .border(
                BorderStroke(0.5.dp, Color.Black.copy(alpha = 0.2f)),
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // The background is applied after the 4dp start and top padding, so the badge sits inset
        // from the card's top-left corner and only wraps the title instead of stretching across
        // the card.
        Box(
            Modifier
                .padding(
                    start = 4.dp,
                    top = 4.dp
                )
                .background(
                    color = colorResource(R.color.colorAccent),
                    shape = RoundedCornerShape(2.dp)
                )
                .clip(RoundedCornerShape(2.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamilies.getPoppinsMedium(),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 5.dp
                    )
            )
        }

        // IntrinsicSize.Min makes the row as tall as its tallest link column, which gives the
        // dividers' fillMaxHeight a bounded height to fill so they match the links' height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 14.dp,
                    start = 8.dp,
                    end = 8.dp,
                    top = 8.dp
                )
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // At most four quick links are shown
            quickLinkComponent.take(4).forEach { linkComponent ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = {
                            uiActionHandler.invoke(
                                TabEvent.LinkClicked(
                                    linkComponent.linkName?.capitalize() ?: "",
                                    linkComponent.localizedUrl ?: ""
                                )
                            )
                        })
                        .padding(4.dp)
                ) {
                    // A missing icon yields an empty URL that is still passed to RemoteImage, and
                    // the fixed 50dp size keeps the circular slot in place either way.
                    val imageUrl = linkComponent.icon?.image?.url ?: ""

                    RemoteImage(
                        url = imageUrl,
                        modifier = Modifier
                            .size(50.dp)
                            .clip(CircleShape),
                    )
                    // The label shows the raw linkName while the click event sends the capitalized
                    // form, so the displayed text and the reported name can differ in letter case.
                    Text(
                        text = linkComponent.linkName ?: "",
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamilies.getPoppinsMedium(),
                            textAlign = TextAlign.Center,
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }

                // Gradient separator between neighbouring quick links
                if (linkComponent != quickLinkComponent.take(4).last()) {
                    // The separator is skipped for the last of the first four links, and take(4)
                    // is evaluated again on each pass. For example, five links give four shown and
                    // three dividers between them.
                    val primaryGradientAccent = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.2f),
                        Color.Transparent
                    )
                    // The Divider's own colour is transparent, so only the background gradient
                    // shows: clear at the top and bottom and 20% black in the middle, which fades
                    // the 0.5dp line out toward its ends.
                    Divider(
                        modifier = Modifier
                            .width(0.5.dp)
                            .fillMaxHeight()
                            .background(
                                Brush.verticalGradient(primaryGradientAccent)
                            ),
                        color = Color.Transparent
                    )
                }
            }
        }
    }
}
