/*
 * Supplies the default LoadingSettings for Loading: the theme's surface color at half opacity, and
 * either value can be overridden.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object LoadingDefaults {
    /**
     * This has to be composable because the default color reads MaterialTheme.
     */
    @Composable
    fun settings(
        overlayColor: Color = MaterialTheme.colorScheme.surface,
        overlayAlpha: Float = 0.5f
    ): LoadingSettings {
        return LoadingSettings(
            overlayColor = overlayColor,
            overlayAlpha = overlayAlpha
        )
    }
}
