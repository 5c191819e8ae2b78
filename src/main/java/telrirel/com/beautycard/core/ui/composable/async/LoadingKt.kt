/*
 * Draws a loading overlay: a tinted background with a 70% progress arc that spins endlessly in the
 * centre. Its color and opacity come from LoadingSettings, or from LoadingDefaults by default.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.modifier.noRippleClickable

@Composable
fun Loading(
    modifier: Modifier = Modifier,
    settings: LoadingSettings = LoadingDefaults.settings()
) {
    // The tint replaces overlayColor's alpha with overlayAlpha, so the default is the surface
    // color at 0.5 alpha. The empty noRippleClickable handler does nothing when the overlay is
    // tapped.
    Box(
        modifier = modifier
            .background(settings.overlayColor.copy(settings.overlayAlpha))
            .noRippleClickable { }
    ) {
        val infiniteTransition = rememberInfiniteTransition(label = "infinite_rotation")
        // The rotation goes linearly from 0 to 360 degrees over 2000 ms and then restarts, which
        // gives a steady 180 degrees per second.
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 2000,
                    easing = LinearEasing
                )
            ),
            label = "rotation"
        )

        // A fixed progress of 0.7 draws a static 70% arc. Reading rotation inside the
        // graphicsLayer block is what turns that arc into a spinner.
        CircularProgressIndicator(
            progress = 0.7f,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.Center)
                .graphicsLayer { rotationZ = rotation },
            color = MaterialTheme.colorScheme.primary
        )
    }
}
