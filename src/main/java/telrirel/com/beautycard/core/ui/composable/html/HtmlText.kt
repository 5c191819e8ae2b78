/*
 * Renders an HTML string as tappable text: HtmlToAnnotatedString converts it, ClickableText draws
 * it, and a tap opens the link annotation under the tapped character.
 */
package telrirel.com.beautycard.core.ui.composable.html

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Shows [text] as HTML, converted by HtmlToAnnotatedString at the font size of [style]. Links are
 * underlined, and a tap on one opens its href.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    // Keyed on text and font size only, so changing color or alignment restyles without converting
    // again.
    val annotatedText = remember(text, style.fontSize) {
        HtmlToAnnotatedString.toAnnotatedString(
            text,
            style.fontSize,
            SpanStyle(textDecoration = TextDecoration.Underline)
        )
    }
    // Read here because the onClick lambda runs outside composition, where composition locals
    // can't be read.
    val uriHandler = LocalUriHandler.current
    // Unspecified color and alignment keep style's own values. A tap opens only the first "url"
    // annotation at its offset, and a tap outside every link does nothing.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style.merge(TextStyle(color = color, textAlign = textAlign)),
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "url", start = offset, end = offset)
                .firstOrNull()
                ?.let { uriHandler.openUri(it.item) }
        }
    )
}
