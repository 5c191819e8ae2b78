/*
 * Sends taps on URL spans in a TextView to a callback before the default link handling runs. When
 * the finger lifts, it skips taps over the right compound drawable, maps the point to a text
 * offset and, if a URLSpan covers it, passes the first span's URL to the callback. If the callback
 * returns false, the default handling runs.
 */
package com.gartetra.ui.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private val onLinkClicked: (url: String) -> Boolean) :
    LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            val drawableRight = 2
            // Index 2 is the right drawable in the left, top, right, bottom order of
            // compoundDrawables.
            val drawable = widget.compoundDrawables[drawableRight]
            val drawableClicked = drawable?.let {
                event.x >= widget.width - (it.bounds.width() + widget.compoundDrawablePadding)
            } ?: run {
                false
            }

            if (drawableClicked) {
                return false
            }

            // Padding is taken off and scroll added so the touch point is in the text layout's
            // coordinates.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                return if (onLinkClicked(link[0].url).not()) {
                    super.onTouchEvent(widget, buffer, event)
                } else {
                    true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
