/*
 * Groups the Raleway font files under one FontFamily, so text can ask for a weight or italic style
 * and Compose picks the matching resource.
 */
package com.gartetra.powerreviews.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.gartetra.powerreviews.PowerReviewFontIds

/**
 * The medium file is registered for both Medium and SemiBold, and only Normal weight has an italic
 * file.
 */
object RalewayFonts {
/** Raleway font family built from the bundled font resources. */
val ralewayFontFamily: FontFamily = FontFamily(
    Font(PowerReviewFontIds.raleway_thin, FontWeight.Thin),
    Font(PowerReviewFontIds.raleway_light, FontWeight.Light),
    Font(PowerReviewFontIds.raleway_regular, FontWeight.Normal),
    Font(PowerReviewFontIds.raleway_italic, FontWeight.Normal, FontStyle.Italic),
    Font(PowerReviewFontIds.raleway_medium, FontWeight.Medium),
    Font(PowerReviewFontIds.raleway_medium, FontWeight.SemiBold),
    Font(PowerReviewFontIds.raleway_bold, FontWeight.Bold),
    Font(PowerReviewFontIds.raleway_black, FontWeight.Black),
)
}
