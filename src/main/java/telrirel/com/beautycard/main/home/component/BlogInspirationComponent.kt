/*
 * Renders a titled card for a content hub tile: a heading sits above a bordered, rounded,
 * clickable box that holds the article thumbnail and then a row with the article text beside a
 * tinted logo icon. All data comes from the title and item parameters. The only output is a
 * TabEvent.LinkClicked passed to uiActionHandler when the box is tapped. Nullable tile fields fall
 * back to empty strings.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfContentHubTileComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

@Composable
internal fun BlogInspirationComponent(
    modifier: Modifier = Modifier,
    title: String,
    item: GandalfContentHubTileComponent,
    uiActionHandler: (TabEvent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            style = TextStyle(
                fontFamily = FontFamilies.fontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp,
                lineHeight = 26.sp,
                letterSpacing = 1.sp
            )
        )

        // The border is drawn before the clip, and both use the same 4.dp corners, so the outline
        // and the clipped content share one rounded shape. Because clickable comes after clip, the
        // touch feedback stays inside the rounded corners.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = Color.Black.copy(alpha = 0.2f)
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    val url = item.article.url
                    // A tap on a tile whose article URL is null or "" sends no event, so the card
                    // stays clickable but does nothing.
                    if (!url.isNullOrEmpty()) {
                        // A null tile title becomes an empty name rather than skipping the event.
                        uiActionHandler(
                            TabEvent.LinkClicked(
                                name = item.title?.capitalize().orEmpty(),
                                url = item.article.url.orEmpty()
                            )
                        )
                    }
                }
        ) {
            // A missing thumbnail passes an empty URL to RemoteImage. The fixed 196.dp height
            // keeps the card the same size whether or not an image loads.
            RemoteImage(
                url = item.article.imageUrls?.thumbnail?.toAbsoluteImageUrl().orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(196.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // weight(1f) gives the text all the row width left after the 28.dp icon. The 16.dp
                // end padding keeps it off the icon.
                Text(
                    text = item.article.text.orEmpty(),
                    style = TextStyle(
                        fontFamily = FontFamilies.fontFamily,
                        fontWeight = FontWeight.Light,
                        fontSize = 13.sp
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                )

                // The icon is centred vertically against the text, however many lines the text
                // wraps to.
                Icon(
                    painter = painterResource(id = R.drawable.icon_sd_logo),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(28.dp),
                    tint = colorResource(id = R.color.colorAccent)
                )
            }
        }
    }
}
