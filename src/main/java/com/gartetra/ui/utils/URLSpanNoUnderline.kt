/*
 * A URLSpan drawn without underline. When disableInputDispatch is set, a click cancels the view's
 * pending input events instead of opening the URL.
 */
package com.gartetra.ui.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class URLSpanNoUnderline(
    url: String,
    private val disableInputDispatch: Boolean
) : URLSpan(url) {
    override fun onClick(widget: View) {
        if (disableInputDispatch) {
            widget.cancelPendingInputEvents()
        } else {
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
