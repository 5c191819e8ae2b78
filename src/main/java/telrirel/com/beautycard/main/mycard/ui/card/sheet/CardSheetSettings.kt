/*
 * Holds the card sheet's sizing values as an immutable @Stable data class: fractions as Float,
 * lengths as Dp, and an optional VIP font size.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Stable
data class CardSheetSettings(
    val heightFraction: Float,
    val maxWidth: Dp,
    val vipFontSize: TextUnit?,
    val buttonSize: Dp,
    val buttonShadowWidth: Dp,
    val qrCodeWidthPercent: Float,
    val qrCodePadding: Dp,
)
