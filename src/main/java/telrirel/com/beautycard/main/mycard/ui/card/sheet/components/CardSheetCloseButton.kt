/*
 * Draws a round close button whose whole area calls onClick. A glow shadow is layered beneath a
 * circular bordered frame that holds a tinted close icon. Both layers fill the outer box, so the
 * button's size comes only from the caller's modifier. The shadow's look can be replaced through
 * shadowSettings, which defaults to ShadowDefaults.settings().
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowShape.ArcShadow
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadow
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowSettings

@Composable
fun CardSheetCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shadowSettings: ShadowSettings = ShadowDefaults.settings()
) {
    // clickable is chained after the caller's modifier, so the click area is the box as that
    // modifier sizes it, and every layer inside shares it.
    Box(
        modifier = modifier.clickable { onClick() },
    ) {
        // Declared first so it is drawn under the border and icon. The 5dp elevation is converted
        // to pixels inside the graphicsLayer block, where density is available.
        GlowShadow(
            modifier = Modifier
                .graphicsLayer { shadowElevation = 5.dp.toPx() }
                .fillMaxSize(),
            shadow = ArcShadow(0f, 180f),
            settings = shadowSettings
        )

        // CircleShape shapes only the border stroke and does not clip the children; it uses the
        // same theme colour as the icon tint.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    4.dp,
                    MaterialTheme.colorScheme.inverseOnSurface,
                    CircleShape
                )
        ) {
            // The icon takes 40% of the frame's width and height and is centred, so a 50dp button
            // gets a 20dp icon. The null contentDescription gives it no accessibility label.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(0.4f)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.inverseOnSurface
                )
            )
        }
    }
}
