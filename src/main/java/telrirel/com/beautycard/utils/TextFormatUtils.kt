package telrirel.com.beautycard.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern
import telrirel.com.resources.R

/**
 * Capitalize a string, lower-casing the rest of it
 */
fun String.capitalize(): String {
    // Locale.ROOT keeps case mapping the same in every device language, for example "hELLO"
    // becomes "Hello".
    return if (isNotEmpty()) substring(0, 1).uppercase(Locale.ROOT) + substring(1).lowercase(Locale.ROOT) else this
}

/**
 * A person's name for display, capitalized; null gives an empty string.
 */
fun formatName(name: String?): String = name?.capitalize().orEmpty()

/**
 * Format a [Double], the price of something, into a GBP price
 *
 * @receiver the [Double] to format
 * @return a GBP price `String`
 */
fun Double.formatGbp(): String {
    // Separators and symbol placement follow the device locale, but the currency is always GBP.
    // For example, 3.5 gives "£3.50" in a UK locale.
    val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    numberFormat.currency = Currency.getInstance("GBP")
    return numberFormat.format(this)
}

/**
 * Format a [Int], the price of something, into a GBP price
 *
 * @receiver the [Int] to format
 * @return a GBP price `String`
 */
fun Int.formatGbp(): String {
    // Works like the Double overload, so 3 gives "£3.00" in a UK locale.
    val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    numberFormat.currency = Currency.getInstance("GBP")
    return numberFormat.format(this)
}

/**
 * Get a displayable `Spanned` instance from a given HTML `String` in a version independent manner
 *
 * @receiver the `String` that contains the HTML to display
 * @return a displayable `Spanned` instance
 */
fun String?.fromHtmlCompat(imageGetter: Html.ImageGetter? = null): Spanned? {
    return if (this == null) {
        null
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The image getter is used only from API 24. LEGACY mode keeps block spacing like the
        // older single-argument call.
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Apply the HealthAndBeautyCard placeholder string
 *
 * @receiver the view whose `Context` provides the string
 * @param placeholdeString the `CharSequence` to insert the string into
 * @return the formatted `Spanned`
 */
fun View.applyHealthAndBeautyPlaceholder(placeholdeString: CharSequence?): Spanned? {
    // Returns null when there is no context or no input string.
    val healthAndBeautyPlaceholderText =
        context?.getString(R.string.HealthAndBeautyCardPlaceholder) ?: return null
    val string = placeholdeString?.toString() ?: return null
    // Images in the HTML are resolved only when this view is a TextView.
    val imageGetter = (this as? TextView)?.let { HtmlImageGetter(it) }
    return string.replace("{HEALTH_AND_BEAUTY}", healthAndBeautyPlaceholderText).fromHtmlCompat(imageGetter)
}

/**
 * Extract any URLs from the given HTML string
 *
 * @receiver the HTML content to parse
 * @return the URLs contained in the HTML string
 */
fun String?.extractUrls(): List<String> {
    if (this == null) return emptyList()
    // 42 = CASE_INSENSITIVE | MULTILINE | DOTALL
    val matcher = Pattern.compile("((https?|ftps?)://[^\"<\\s,)]+)(?![^<>]*>|[^\"]*?</a)", 42).matcher(this)
    val urls = mutableListOf<String>()
    // Group 1 starts at the scheme. The lookahead skips URLs inside a tag or inside a link's text.
    while (matcher.find()) {
        urls += substring(matcher.start(1), matcher.end())
    }
    return urls.toList()
}

/**
 * Does the given string represent a 3, 6 or 8-character hexadecimal colour, prefixed with '#'
 *
 * @receiver the `String` to check
 * @return is the given `String` a 3, 6 or 8-character hexadecimal colour
 */
fun String?.isHexColor(): Boolean {
    // Input is lower-cased first, so "#ABC" matches. matches() needs the whole string, so "#abcd"
    // and "abc" fail.
    val pattern = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})")
    return if (this == null) {
        false
    } else {
        pattern.matcher(toStringOrEmpty().lowercase(Locale.ROOT)).matches()
    }
}

/**
 * Implement the [onActionDone] listener on this [EditText]
 *
 * @param onActionDone the listener to call when the keyboard's done button is pressed
 */
fun EditText.setOnDoneAction(onActionDone: () -> Unit) {
    setOnEditorActionListener { view, actionId, event -> onEditorDone(onActionDone, view, actionId, event) }
}

/**
 * A listener of a done on keyboard intent
 *
 * @param onActionDone the function to invoke when the done action is called
 * @return false, so the event is not consumed
 */
fun onEditorDone(onActionDone: () -> Unit, @Suppress("UNUSED_PARAMETER") view: TextView?, actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?): Boolean {
    // Only the Done action runs the callback. Returning false leaves the default editor handling
    // in place.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        onActionDone()
    }
    return false
}

/**
 * Set a formatted text into a `TextView`, or hide it if the given string is null
 *
 * @param format the format resource to use for formatting
 * @param string the content to replace the first formatting placeholder that's found
 * @param goneVisibilityReason the visibility to use when the string is null
 */
fun TextView.setFormattedTextOrHide(@StringRes format: Int, string: String?, goneVisibilityReason: Int = View.GONE) {
    // Visibility changes first, and the text is set in both cases.
    setVisibilityOrGone(string != null, goneVisibilityReason)

    text = resources.getString(format, string)
}

/**
 * Set a resource-id into a `TextView`, or hide it if the resource-id is null
 *
 * @param resourceId the string resource-id to set, or null for no text
 * @param invisible the visibility to use when the resource-id is null
 */
fun TextView.setTextResOrHide(@StringRes resourceId: Int?, invisible: Int = View.GONE) {
    setVisibilityOrGone(resourceId != null, invisible)

    // Clears the old text so a hidden view keeps no earlier content.
    if (resourceId != null) {
        setText(resourceId)
    } else {
        text = null
    }
}

/**
 * Set a `String` into a `TextView`, or hide it if the `String` is null or empty
 *
 * @param text the content to set, or null or empty to hide the view
 * @param reasonForInvisibility the visibility to use when the `String` is null or empty
 */
fun TextView.setTextOrHide(text: String?, reasonForInvisibility: Int = View.GONE) {
    // An empty string hides the view but is still set as its text.
    setVisibilityOrGone(!text.isNullOrEmpty(), reasonForInvisibility)

    this.text = text
}

/**
 * Get the string representation of the given value, or an empty string if it is null
 */
fun Any?.toStringOrEmpty() = this?.toString() ?: ""

/**
 * The helpers above as called from Java-style call sites.
 */
object TextFormatUtils {
    fun capitalize(text: String) = text.capitalize()

    fun fromHtmlCompat(html: String?) = html.fromHtmlCompat()

    fun applyHealthAndBeautyPlaceholder(view: View, placeholdeString: CharSequence?) =
        view.applyHealthAndBeautyPlaceholder(placeholdeString)

    fun extractUrls(text: String?) = text.extractUrls()

    fun setOnDoneAction(editText: EditText, onActionDone: () -> Unit) = editText.setOnDoneAction(onActionDone)

    fun toStringOrEmpty(value: Any?) = value.toStringOrEmpty()
}
