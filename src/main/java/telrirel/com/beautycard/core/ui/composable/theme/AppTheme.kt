package telrirel.com.beautycard.core.ui.composable.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import telrirel.com.beautycard.widget.fontFamily

/**
 * The app's brand colour (colorPrimary), its darker shade, and the other colours screens use.
 */
val primaryColor = Color(0xFFE6007E)

private val primaryDarkColor = Color(0xFFAD005F)

val teaGreen = Color(0xFFD0F0C0)

val appFontFamily = fontFamily

val bodyFontFamily = fontFamily

private val AppColorScheme = lightColorScheme(
    primary = primaryColor,
    secondary = primaryDarkColor,
    tertiary = primaryColor,
    // The standard (not VIP) card's accent: its number, points and links on the background-coloured card
    surface = Color(0xFF757575),
)

/**
 * The accent of the scheme (colorAccent).
 */
val ColorScheme.accent: Color
    get() = tertiary

/**
 * The colour of the glow drawn around highlighted items.
 */
val ColorScheme.glowColor: Color
    get() = primary

/** The theme's ripple as the node-based indication that Compose foundation's clickable takes. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme) {
        CompositionLocalProvider(LocalIndication provides ripple(), content = content)
    }
}
