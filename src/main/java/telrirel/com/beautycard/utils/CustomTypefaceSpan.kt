package telrirel.com.beautycard.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface,
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(
            ds,
            newType,
        )
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(
            paint,
            newType,
        )
    }

    companion object {
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            // The paint may have no typeface set, in which case no previous style applies.
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0
            // Simulate the styles the previous typeface had but the new one lacks
            val fakeStyle = oldStyle and tf.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
