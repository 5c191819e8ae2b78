/*
 * Holds the text styles, vertical spacing and optional drawable id that VipUnlockProgress uses.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class VipUnlockProgressSettings(
    val titleStyle: TextStyle,
    val subTitleStyle: TextStyle,
    val spacing: Dp,
    val backgroundImage: Int?,
)
