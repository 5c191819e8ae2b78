/*
 * Hands taps on links in a TextView to a callback before the default link handling. On finger-up,
 * the touch point becomes a text offset, and the first URLSpan there is passed to onLinkClicked; a
 * true result consumes the event.
 */
package telrirel.com.beautycard.utils

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private val onLinkClicked: (url: String) -> Boolean) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Index 2 of compoundDrawables is the right-hand drawable.
            val rightDrawable: Drawable? = widget.compoundDrawables[2]

            // Touches on the right compound drawable are not treated as link clicks
            if (rightDrawable != null && event.x >= widget.width - (rightDrawable.bounds.width() + widget.compoundDrawablePadding)) {
                return false
            }

            // Padding is removed and scroll added to move view coordinates into the text layout.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val url = link[0].url
                // A false return passes the event on to LinkMovementMethod's own link handling.
                if (!onLinkClicked.invoke(url)) {
                    return super.onTouchEvent(widget, buffer, event)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
