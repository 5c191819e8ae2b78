/*
 * Draws the top of the VIP card screen as one centered column: the first name followed by a comma,
 * then a row with a prefix string and the brand logo, then a VIP text image. Every text and tint
 * here is set to plain black rather than taken from the theme's colors, and only the text style
 * comes from the Material typography.
 */
package telrirel.com.beautycard.main.mycard.ui.vip.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.image.ImageResource

/**
 * The name is shown as given with a comma appended, so an empty name leaves only the comma on
 * screen.
 */
@Composable
internal fun MyCardVipHeader(
    firstName: String
) {
    // There is no bottom padding, so the column sits right against whatever is placed after it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Name
        Text(
            text = "$firstName,",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        // Subtitle
        Row(
            modifier = Modifier
                .offset(y = (-10.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enclosing row is shifted up 10dp toward the name line. The prefix uses the same
            // bold headline style as the name, so both lines match.
            Text(
                text = stringResource(R.string.VipTitlePrefix),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            // The logo is fixed at 153dp wide and pushed 3dp down relative to the vertically
            // centered prefix. It has a null contentDescription, so accessibility services skip
            // it.
            ImageResource(
                resource = R.drawable.logo_telrirel_black,
                contentDescription = null,
                modifier = Modifier
                    .width(153.dp)
                    .offset(y = 3.dp),
                alignment = Alignment.BottomCenter,
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
        // VIP logo
        ImageResource(
            resource = R.drawable.loyalty_vip_text,
            contentDescription = null,
            modifier = Modifier.width(160.dp)
        )
    }
}
