/*
 * Draws an empty-state view. A column fills the available height, keeps its content at the top and
 * centers it horizontally. It holds a card icon tinted with the primary color, followed by a
 * centered message.
 */
package telrirel.com.beautycard.main.more.savedcards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.theme.appFontFamily
import telrirel.com.beautycard.core.ui.composable.theme.primaryColor

@Composable
fun SavedCardComposableEmpty() {
    // Filling the height together with top arrangement pins the icon and text to the top rather
    // than centering them vertically.
    Column(
        modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val tint = ColorFilter.tint(primaryColor)
        // With 48dp of padding above and below the 56dp icon, the icon block takes 152dp of height
        // before the message starts.
        Image(
            painter = painterResource(R.drawable.icon_creditcard),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = 48.dp)
                .size(56.dp, 56.dp),
            colorFilter = tint
        )
        // The 16dp side padding keeps wrapped lines away from the screen edges, and the 24sp line
        // height gives the 21sp text a little room between lines.
        Text(
            stringResource(R.string.PaymentEmptyMessage),
            Modifier.padding(horizontal = 16.dp),
            fontSize = 21.sp,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}
