/*
 * Turns an HTML string into styled Spanned text, using legacy mode on API 24 and later and the
 * one-argument call before that.
 */
package com.gartetra.ui.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

@Suppress("DEPRECATION")
fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}
