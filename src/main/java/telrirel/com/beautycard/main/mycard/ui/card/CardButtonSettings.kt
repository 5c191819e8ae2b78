/*
 * Groups the colours, image size, text style and shadow settings that CardButton and cardText draw
 * with; CardButton's default comes from CardButtonDefaults.settings().
 */
package telrirel.com.beautycard.main.mycard.ui.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowSettings

internal data class CardButtonSettings(
	val backgroundColor: Color,
	val textColor: Color,
	val heathTextColor: Color,
	val beautyCardTextColor: Color,
	val shadowSettings: ShadowSettings,
	val imageSize: DpSize,
	val textStyle: TextStyle
)
