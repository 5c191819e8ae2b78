/*
 * Wraps an AppCompatTextView in a FrameLayout and exposes it as textView. Text set through this
 * wrapper lands on the inner view, and LinkMovementMethod makes its link spans clickable.
 */
package telrirel.com.beautycard.widget.link

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import telrirel.com.beautycard.utils.TextFormatUtils

/**
 * Provides a convenient way of placing html links in text thats automatically detected.
 */
class SDHtmlClickableTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val textView: AppCompatTextView

    init {
        // The inner view is built with the same attrs, so it takes the XML styling and any literal
        // android:text by itself.
        textView = AppCompatTextView(context, attrs).apply {
            addView(this)
            this@SDHtmlClickableTextView.layoutParams = (FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                setMargins(0, 0, 0, 0)
            }
            this@SDHtmlClickableTextView.setPadding(0, 0, 0, 0)
            movementMethod = LinkMovementMethod.getInstance()
        }

        // If android:text is a string resource, that text is then replaced after passing through
        // applyHealthAndBeautyPlaceholder.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), 0, 0).run {
            getResourceString()?.let {
                textView.text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@SDHtmlClickableTextView, it)
            }
            recycle()
        }
    }

    fun setHtmlText(htmlString: String?) {
        // A null string is passed on as empty.
        textView.text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@SDHtmlClickableTextView, htmlString.orEmpty())
    }

    fun setText(text: Spanned) {
        // Assigned as given, without the placeholder step.
        textView.text = text
    }

    fun setText(@StringRes stringRes: Int) {
        // An id of 0 or a failed lookup sets the text to null, which clears it.
        textView.text = try {
            if (stringRes == 0) null else resources.getString(stringRes)
        } catch (ignore: Exception) {
            null
        }
    }
}
