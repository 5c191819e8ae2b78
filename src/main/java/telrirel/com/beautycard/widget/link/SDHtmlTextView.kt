/*
 * Works like the wrapper in SDHtmlClickableTextView, but sets no movement method, so link spans in
 * the text are not tappable. The inner view is reached through textView.
 */
package telrirel.com.beautycard.widget.link

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import telrirel.com.beautycard.utils.TextFormatUtils

class SDHtmlTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val textView: AppCompatTextView

    init {
        // Built with the wrapper's attrs, so the inner view applies the XML styling and any
        // literal android:text by itself.
        textView = AppCompatTextView(context, attrs).apply {
            this@SDHtmlTextView.setPadding(0, 0, 0, 0)
            this@SDHtmlTextView.layoutParams = (FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                setMargins(0, 0, 0, 0)
            }
            addView(this)
        }

        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), 0, 0).run {
            getResourceString()?.let {
                textView.text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@SDHtmlTextView, it)
            }
            recycle()
        }
    }

    fun setHtmlText(htmlString: String?) {
        // A null string becomes empty before applyHealthAndBeautyPlaceholder.
        textView.text = TextFormatUtils.applyHealthAndBeautyPlaceholder(this@SDHtmlTextView, htmlString.orEmpty())
    }

    fun setText(text: Spanned) {
        textView.text = text
    }

    fun setText(@StringRes stringRes: Int) {
        // A resource id of 0 or a failed lookup leaves the text null, so nothing is shown.
        textView.text = try {
            if (stringRes == 0) null else resources.getString(stringRes)
        } catch (ignore: Exception) {
            null
        }
    }
}
