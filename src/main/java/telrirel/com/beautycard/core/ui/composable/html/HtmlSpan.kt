/*
 * Models styling taken from HTML: nothing, a character style, a paragraph style or a link target,
 * each over start and end offsets into the text.
 */
package telrirel.com.beautycard.core.ui.composable.html

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

sealed class HtmlSpan {
    object Empty : HtmlSpan()
    data class Span(val start: Int, val end: Int, val style: SpanStyle) : HtmlSpan()
    data class Paragraph(val start: Int, val end: Int, val style: ParagraphStyle) : HtmlSpan()
    data class Url(val start: Int, val end: Int, val url: String) : HtmlSpan() {
        companion object
    }
}
