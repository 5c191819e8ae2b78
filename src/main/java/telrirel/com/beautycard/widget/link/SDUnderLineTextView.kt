/*
 * A button with underlined text. OR-ing keeps the existing paint flags, and an android:text
 * resource is applied through setTextFromAttrs.
 */
package telrirel.com.beautycard.widget.link

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class SDUnderLineTextView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setTextFromAttrs(attrs)
    }
}
