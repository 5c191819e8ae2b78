/*
 * Holds the tint color and opacity that Loading uses for its overlay.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.ui.graphics.Color

data class LoadingSettings(
    val overlayColor: Color,
    val overlayAlpha: Float
)
