/*
 * Declares the app's Compose font families: one family built from bundled faces, plus named
 * accessors and aliases, several of which return platform generic families.
 */
package telrirel.com.beautycard.widget

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import telrirel.com.beautycard.R

/**
 * Compose picks the face that matches the requested weight and style. For example, Normal with
 * Italic resolves to sfui_display_italic, and Normal upright resolves to sfui_display_regular.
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

/**
 * The app's families as callers name them; the bundled face is the one above, the others are the
 * platform's generic families.
 */
object FontFamilies {
    // Without the rename, the property's JVM getter would be getFontFamily and would clash with
    // the function of that name below.
    @get:JvmName("fontFamilyValue")
    val fontFamily = telrirel.com.beautycard.widget.fontFamily

    fun getFontFamily() = fontFamily

    fun get() = fontFamily

    // openSans, getPoppinsMedium and interRegular all return the generic sans-serif family, not a
    // bundled face.
    fun openSans() = FontFamily.SansSerif

    fun getPoppinsMedium() = FontFamily.SansSerif
}

object FontFamilyHelper {
    fun interRegular() = FontFamily.SansSerif
}

/**
 * appFontFamily and telrirelFontFamily are the same instance as fontFamily.
 */
val appFontFamily = fontFamily

val telrirelFontFamily = fontFamily

val Lora = FontFamily.Serif

val forteBsoFamily = FontFamily.Cursive
