/*
 * Builds CardButtonSettings for the card button, taking default colours from MaterialTheme colour
 * scheme roles, the shadow from ShadowDefaults and a 116 by 72 dp image size. The text style is
 * passed in as a composable function of WidthType, and settings evaluates it against the current
 * window's width type from rememberWindowInfo. The stored style therefore depends on the window
 * size at the time of composition.
 */
package telrirel.com.beautycard.main.mycard.ui.card

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowSettings
import telrirel.com.beautycard.core.ui.composable.theme.WidthType
import telrirel.com.beautycard.core.ui.composable.theme.rememberWindowInfo

internal object CardButtonDefaults {
    /**
     * Must be called from composition, because its defaults read MaterialTheme and it calls
     * rememberWindowInfo. A caller's textStyle lambda receives the current WidthType rather than a
     * fixed style.
     */
    @Composable
    fun settings(
        backgroundColor: Color = MaterialTheme.colorScheme.surface,
        textColor: Color = MaterialTheme.colorScheme.scrim,
        heathTextColor: Color = MaterialTheme.colorScheme.primary,
        beautyCardTextColor: Color = MaterialTheme.colorScheme.outline,
        shadowSettings: ShadowSettings = ShadowDefaults.settings(),
        imageSize: DpSize = DpSize(width = 116.dp, height = 72.dp),
        textStyle: @Composable (WidthType) -> TextStyle = {
            if(it == WidthType.ExtraSmall){
                // ExtraSmall widths get titleMedium. Every other width type falls through to
                // titleLarge.
                MaterialTheme.typography.titleMedium
            }else{
                MaterialTheme.typography.titleLarge
            }
        }
    ): CardButtonSettings = CardButtonSettings(
        backgroundColor = backgroundColor,
        textColor = textColor,
        heathTextColor = heathTextColor,
        beautyCardTextColor = beautyCardTextColor,
        shadowSettings = shadowSettings,
        imageSize = imageSize,
        textStyle = textStyle(rememberWindowInfo().widthType)
    )
}
