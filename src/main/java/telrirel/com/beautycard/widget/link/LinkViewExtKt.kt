/*
 * Helpers that read android:text or a string resource, pass the string through TextFormatUtils and
 * assign it to a TextView. The custom views in this package call them from their init blocks.
 */
package telrirel.com.beautycard.widget.link

import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import telrirel.com.beautycard.utils.TextFormatUtils

/**
 * Returns null when the attribute holds no resource id or the lookup throws. A literal string in
 * XML gives id 0, so it also yields null.
 */
fun TypedArray.getResourceString(resourceIndex: Int = 0): String? {
    val actualResId = getResourceId(resourceIndex, 0)
    return try {
        if (actualResId == 0) null else resources.getString(actualResId)
    } catch (ignore: Exception) {
        null
    }
}

fun TextView.setTextFromResource(@StringRes resId: Int) {
    text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@setTextFromResource, resources.getString(resId))
}

fun TextView.setTextFromAttrs(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), 0, 0).run {
        getResourceString()?.let {
            text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@setTextFromAttrs, it)
        }
        recycle()
    }
}

fun TextView.setHtmlTextFromString(htmlText: String?) {
    text = TextFormatUtils.fromHtmlCompat(htmlText)
}
