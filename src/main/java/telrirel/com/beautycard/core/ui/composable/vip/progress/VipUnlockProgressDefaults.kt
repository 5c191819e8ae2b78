/*
 * Supplies a VipUnlockProgressSettings with theme-based defaults for VipUnlockProgress: large
 * title, medium body subtitle, 16 dp spacing and the loyalty card background.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

object VipUnlockProgressDefaults {

    /**
     * Reads MaterialTheme typography, so it must run inside a composition; passing null for
     * backgroundImage draws no background image.
     */
    @Composable
    fun settings(
        titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
        subTitleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
        spacing: Dp = 16.dp,
        backgroundImage: Int? = R.drawable.loyalty_card_bg,
    ) = VipUnlockProgressSettings(
            titleStyle = titleStyle,
            subTitleStyle = subTitleStyle,
            spacing = spacing,
            backgroundImage = backgroundImage,
    )
}
