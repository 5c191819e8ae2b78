/*
 * Formats a Date to text and parses text back using a caller-given pattern and the device's
 * default locale; parsing turns blank or unparseable input into null.
 */
package com.gartetra.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(defaultFormat: String): String {
    val dateFormat = SimpleDateFormat(defaultFormat, Locale.getDefault())
    return dateFormat.format(this)
}

fun String.parseDate(defaultFormat: String): Date? {
    return try {
        if (this.isNotBlank()) {
            SimpleDateFormat(defaultFormat, Locale.getDefault()).parse(this)
        } else null
    } catch (_: Exception) {
        null
    }
}
