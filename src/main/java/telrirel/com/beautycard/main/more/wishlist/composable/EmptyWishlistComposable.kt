/*
 * Draws the placeholder for an empty wishlist: a heart icon tinted with the accent color, centered
 * horizontally above a semibold black message read from string resources, filling whatever space
 * the caller gives it.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun EmptyWishlistComposable(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before fillMaxSize, so anything passed in applies first and the
    // column then takes all remaining space; content is centered only horizontally and starts at
    // the top.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint filter replaces the drawable's own colors with colorAccent, and size fixes the
        // icon at 56 dp square.
        Image(
            painter = painterResource(id = R.drawable.icon_heart_empty),
            contentDescription = "heart icon",
            modifier = Modifier.size(56.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.colorAccent))
        )
        // The 32 dp top padding sets the gap below the icon, and the text color is fixed to black
        // rather than taken from the theme.
        Text(text = stringResource(id = R.string.EmptyWishlistMessage),
            modifier = Modifier.padding(top = 32.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 21.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.fontFamily
            )
        )
    }
}
