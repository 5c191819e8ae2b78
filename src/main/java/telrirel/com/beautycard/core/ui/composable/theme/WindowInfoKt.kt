/*
 * Reads the current configuration's screen size in dp and sorts each dimension into a size class,
 * returning both classes with the raw sizes.
 */
package telrirel.com.beautycard.core.ui.composable.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun rememberWindowInfo(): WindowInfo {
    val configuration = LocalConfiguration.current

    // Branches are tried in order, so each range really starts above the previous bound: 380 dp
    // skips ExtraSmall and Small and lands in Medium.
    val widthType = when (configuration.screenWidthDp) {
        in Int.MIN_VALUE..320 -> WidthType.ExtraSmall
        in 0..360 -> WidthType.Small
        in 0..400 -> WidthType.Medium
        in 0..599 -> WidthType.Large
        in 0..839 -> WidthType.ExtraLarge
        else -> WidthType.Expansive
    }
    // The same scheme applies here: 700 dp is Medium, and 900 dp or more is Expanded.
    val heightType = when (configuration.screenHeightDp) {
        in Int.MIN_VALUE..550 -> HeightType.Compact
        in 0..645 -> HeightType.Short
        in 0..833 -> HeightType.Medium
        in 0..899 -> HeightType.Tall
        else -> HeightType.Expanded
    }

    return WindowInfo(
        widthType = widthType,
        heightType = heightType,
        width = configuration.screenWidthDp.dp,
        height = configuration.screenHeightDp.dp,
    )
}
