package telrirel.com.beautycard.widget

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import telrirel.com.beautycard.R

/**
 * Each entry maps one weight and style to a bundled face. Only FontWeight.Normal has an italic
 * face.
 */
val fontFamily = FontFamily(
    Font(
        R.font.sfui_display_bold,
        FontWeight.Bold,
        FontStyle.Normal
    ),
    Font(
        R.font.sfui_display_heavy,
        FontWeight.ExtraBold,
        FontStyle.Normal
    ),
    Font(
        R.font.sfui_display_italic,
        FontWeight.Normal,
        FontStyle.Italic
    ),
    Font(
        R.font.sfui_display_light,
        FontWeight.Light,
        FontStyle.Normal
    ),
    Font(
        R.font.sfui_display_medium,
        FontWeight.Medium,
        FontStyle.Normal
    ),
    Font(
        R.font.sfui_display_regular,
        FontWeight.Normal,
        FontStyle.Normal
    ),
    Font(
        R.font.sfui_display_semibold,
        FontWeight.SemiBold,
        FontStyle.Normal
    )
)
