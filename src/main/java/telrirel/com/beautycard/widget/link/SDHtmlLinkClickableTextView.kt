package telrirel.com.beautycard.widget.link

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import telrirel.com.beautycard.utils.LinkClickMovementMethod
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.openInChrome
import telrirel.com.beautycard.utils.toWebUrl

/**
 * Shows html text whose links are opened in the browser through LinkClickMovementMethod.
 */
class SDHtmlLinkClickableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setTextFromAttrs(attrs)
        setSelectable(true)
    }

    /**
     * Every setText call passes through here, so bare URLs are wrapped in anchor tags before
     * placeholders are applied.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        var actualText = text?.toString()

        //make any url we have as links
        for (url in TextFormatUtils.extractUrls(actualText)) {
            // Replaces every occurrence, e.g. "a.com" becomes <a href="a.com">a.com</a>.
            actualText = actualText?.replace(url, "<a href=\"$url\">$url</a>", ignoreCase = false)
        }

        //if we have an image then we assume we need a new line after it
        actualText = actualText?.replace(Regex("<img.*?>"), "$0<br/>")
        val formattedText = TextFormatUtils.applyHealthAndBeautyPlaceholder(this, actualText)?.trim()
        super.setText(formattedText, type)
    }

    fun setSelectable(selectable: Boolean) {
        movementMethod = if (selectable) LinkClickMovementMethod { url ->
            val hasProtocol = url.toHttpUrlOrNull()?.host.isNullOrEmpty().not()
            val webUrl: String = if (hasProtocol) url else url.toWebUrl()
            context.openInChrome(webUrl)
            true
        } else null
    }

    fun setHtmlText(text: CharSequence?) {
        setText(text, null)
    }
}
