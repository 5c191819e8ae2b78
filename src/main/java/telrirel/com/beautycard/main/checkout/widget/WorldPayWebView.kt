/*
 * Shows the card-payment page in a WebView with JavaScript and DOM storage on, and watches every
 * navigation for the callback URLs given through setCallbacks. onLoading reports true when an
 * ordinary page starts and false when it finishes or a callback ends the flow. When a loaded URL
 * starts with a callback URL, handleCallback clears the list and reports the match through
 * onResultCalled. setCallbacks must run before the page reaches a callback URL, since an empty
 * list matches nothing.
 */
package telrirel.com.beautycard.main.checkout.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import telrirel.com.beautycard.main.checkout.utils.WorldPayUtils

/**
 * Web view of the card-payment page. Loading a callback URL ends the payment: the page is not
 * shown and onResultCalled gets the matching callback.
 */
@SuppressLint("SetJavaScriptEnabled")
class WorldPayWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var onLoading: ((Boolean) -> Unit)? = null

    var onResultCalled: ((WorldPayUtils.Callback) -> Unit)? = null

    private var callbacks: List<WorldPayUtils.Callback> = emptyList()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleCallback(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handleCallback(url)

            // Loads that do not pass through shouldOverrideUrlLoading, such as the first loadUrl,
            // are checked here too; on a match stopLoading keeps the callback page from showing.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (handleCallback(url)) {
                    view.stopLoading()
                    return
                }
                onLoading?.invoke(true)
            }

            override fun onPageFinished(view: WebView, url: String) {
                onLoading?.invoke(false)
            }
        }
    }

    /**
     * Normally fed by WorldPayUtils.appendCallbackParameters's onCallbacks, so the list holds only
     * the URLs that were actually added to the payment URL.
     */
    fun setCallbacks(callbacks: List<WorldPayUtils.Callback>) {
        this.callbacks = callbacks
    }

    /**
     * True when url starts with one of the callback URLs; the callback is then reported once.
     */
    private fun handleCallback(url: String): Boolean {
        // Matching is by prefix: a loaded URL equal to a callback URL plus a query string, such as
        // U + "?id=7", still matches U.
        val callback = callbacks.firstOrNull { url.startsWith(it.url) } ?: return false
        // Clearing the list makes any later check of the same navigation, for example
        // onPageStarted after shouldOverrideUrlLoading, return false.
        callbacks = emptyList()
        onLoading?.invoke(false)
        onResultCalled?.invoke(callback)
        return true
    }
}
