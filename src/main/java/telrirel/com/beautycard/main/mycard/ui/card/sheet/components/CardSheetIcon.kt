/*
 * Shows a drawable as a small card-like thumbnail, tilted slightly, with a primary-coloured
 * outline and corners from the theme's small shape. It is centred in a box that carries the
 * caller's modifier, and defaults to loyalty_card at 38dp.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

@Composable
fun CardSheetIcon(
    modifier: Modifier = Modifier,
    size: Dp = 38.dp,
    iconRes: Int = R.drawable.loyalty_card
) {
    Box(
        modifier = modifier
    ) {
        // rotate comes first, so the size, outline and clip all tilt 2.5 degrees counter-clockwise
        // together. clip follows border, so it rounds only the image and leaves the outline stroke
        // uncut.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .rotate(-2.5f)
                .size(size)
                .align(Alignment.Center)
                .border(
                    2.dp,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.shapes.small
                )
                .clip(MaterialTheme.shapes.small)
        )
    }

}
