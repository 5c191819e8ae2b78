/*
 * Builds a CardSheetSettings for the card sheet. Any argument the caller leaves out gets a fixed
 * default, such as a full height fraction, a 279 dp maximum width and a 72 dp button.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object CardSheetDefaults {
/**
 * Each call creates a new value, and vipFontSize defaults to null, so callers pass only the fields
 * they want to change.
 */
@Stable
@Composable
fun settings(
    heightFraction: Float = 1f,
    maxWidth: Dp = 279.dp ,
    vipFontSize: TextUnit? = null,
    buttonSize: Dp = 72.dp,
    buttonShadowWidth :Dp = 17.dp,
    qrCodeWidthPercent: Float = 1f,
    qrCodePadding: Dp = 30.dp,
): CardSheetSettings = CardSheetSettings(
    heightFraction = heightFraction,
    maxWidth = maxWidth,
    vipFontSize = vipFontSize,
    buttonSize = buttonSize,
    buttonShadowWidth = buttonShadowWidth,
    qrCodeWidthPercent = qrCodeWidthPercent,
    qrCodePadding = qrCodePadding,
)
}
