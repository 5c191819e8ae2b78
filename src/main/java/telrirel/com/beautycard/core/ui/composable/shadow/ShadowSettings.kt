/*
 * Holds the Dp stroke width, blur radius and color of a shadow paint.
 */
package telrirel.com.beautycard.core.ui.composable.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class ShadowSettings(
    val shadowWidth: Dp,
    val shadowRadius: Dp,
    val shadowColor: Color,
)
