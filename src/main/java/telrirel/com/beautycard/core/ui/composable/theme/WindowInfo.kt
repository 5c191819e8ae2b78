/*
 * Pairs the screen's width and height classes with its sizes in dp.
 */
package telrirel.com.beautycard.core.ui.composable.theme

import androidx.compose.ui.unit.Dp

data class WindowInfo (
    val widthType: WidthType,
    val heightType: HeightType,
    val width: Dp,
    val height: Dp
)
