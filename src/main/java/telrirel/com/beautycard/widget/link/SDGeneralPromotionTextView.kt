/*
 * Builds one block of tappable promotion labels separated by blank lines and reports each tap to
 * the caller's lambda with that label and its URL. Each call to setPromotions rebuilds the whole
 * text. The LinkMovementMethod set in init is what routes touches on the ClickableSpans to
 * PromotionClickSpan.onClick.
 */
package telrirel.com.beautycard.widget.link

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartetra.asw.consumer2.network.model.product.TopPromotion
import telrirel.com.beautycard.app.FBRemoteConfig
import telrirel.com.beautycard.utils.ViewVisibilityUtils

class SDGeneralPromotionTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setPromotions(promotions: List<TopPromotion>?, onPromotionUrlClick: (linkName: String, linkUrl: String) -> Unit) {
        // When the remote config flag is on, the block is capped at 5 lines; otherwise there is no
        // cap.
        maxLines = when (FBRemoteConfig.getInstance().isShortProductPromo) {
            true -> 5
            false -> Int.MAX_VALUE
        }
        val ssb = SpannableStringBuilder()
        promotions?.forEach { promotion ->
            val tag = promotion.tag?.label
            val linkUrl = promotion.promotionUrl
            // A promotion missing either its tag label or its URL is skipped entirely.
            if (tag != null && linkUrl != null) {
                val clickSpan = PromotionClickSpan(onPromotionUrlClick, tag, linkUrl)
                ssb.append(tag)
                // span the label that was just appended, not an earlier identical text
                val startPosition = ssb.indexOf(tag, ssb.length - tag.length)
                ssb.setSpan(clickSpan, startPosition, startPosition + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append("\n\n")
            }
        }
        // trim drops the trailing blank-line separator after the last label.
        text = ssb.trim()

        // This is checked on the untrimmed builder, so it is false only when nothing was appended.
        ViewVisibilityUtils.setVisibilityOrGone(this, ssb.isNotEmpty())
    }

    private class PromotionClickSpan(private val onPromotionUrlClick: (linkName :String, linkUrl: String) -> Unit, private val label: String, private val promotionUrl: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            onPromotionUrlClick(label, promotionUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the default link colour from super but removes the underline.
            ds.isUnderlineText = false
        }

    }
}
