/*
 * Turns HTML into a Compose AnnotatedString. documentToAnnotatedString first edits the parsed body
 * in place, adding bullet and newline text, then takes the body's whole text as the plain string.
 * toSpans walks each element depth first and finds its offsets in that string. resolveSpans then
 * flattens nested list paragraphs, and each remaining span is applied as a style, a paragraph
 * style or a url annotation. The DOM edits must come before the text is captured and before
 * toSpans, because offsets are counted over the edited text.
 */
package telrirel.com.beautycard.core.ui.composable.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

object HtmlToAnnotatedString {
    /**
     * Prefixes each item of the ul lists directly under element with a newline and a bullet,
     * recursing into items that have child elements. The first item of a depth-1 list gets one
     * more newline in front. This mutates the DOM.
     */
    fun addBullets(
        element: Element,
        depth: Int = 1,
    ) {
        element
            .children()
            .filter { it.tagName() == "ul" }
            .forEach { ul ->
                ul.children().forEachIndexed { index, li ->
                    li.prependText("\n•  ")
                    if (index == 0 && depth == 1) li.prependText("\n")
                    if (li.childrenSize() > 0) addBullets(li, depth + 1)
                }
            }
    }

    fun toSpans(
        element: Element,
        html: String,
        fontSize: TextUnit
    ): List<HtmlSpan> {
        val text = element.wholeText()
        // Offsets come from the element's own place: the text of the body's nodes before it, less
        // the newlines stripped from the front of html. No match gives -1 and the span becomes
        // Empty. end is exclusive.
        val body = element.ownerDocument()?.body()
        // Example: a body text node "\nHi " followed by <b>you</b> gives html "Hi you" and before
        // 4. The search starts at 4 - (7 - 6) = 3, so start is 3 and end is 6.
        val before = body?.nodeStream()?.iterator()?.asSequence()?.takeWhile { it !== element }
            ?.sumOf { if (it is TextNode) it.wholeText.length else if (it.nameIs("br")) 1 else 0 } ?: 0
        val start = html.indexOf(text, before - ((body?.wholeText()?.length ?: html.length) - html.length))
        val end = start + element.wholeText().length

        // Tag names are compared in lower case. small and big scale fontSize's value by 0.8 and
        // 1.25, so 16 sp becomes 12.8 sp or 20 sp. A link without a non-empty href becomes Empty.
        val mainSpan = if (start < 0) HtmlSpan.Empty
        else when (element.tagName().lowercase(Locale.getDefault())) {
            "strong", "b" -> HtmlSpan.Span(
                start = start,
                end = end,
                style = SpanStyle(fontWeight = FontWeight.Bold)
            )

            "i", "em", "dfn", "cite" -> HtmlSpan.Span(
                start = start,
                end = end,
                style = SpanStyle(fontStyle = FontStyle.Italic)
            )

            "strike", "s", "del" -> HtmlSpan.Span(
                start = start,
                end = end,
                style = SpanStyle(textDecoration = TextDecoration.LineThrough)
            )

            "small" -> HtmlSpan.Span(
                start = start,
                end = end,
                style = SpanStyle(fontSize = (fontSize.value * .8f).sp)
            )

            "big" -> HtmlSpan.Span(
                start = start,
                end = end,
                style = SpanStyle(fontSize = (fontSize.value * 1.25f).sp)
            )

            "a" -> element.attributes().get("href").takeIf { it.isNotEmpty() }
                ?.let { href -> HtmlSpan.Url(start = start, end = end, url = href) }
                ?: HtmlSpan.Empty
            "ul" -> {
                // nesting depth of this list among its ancestors
                val linkDepth: Int = element.parents().count { it.tagName() == "ul" } + 1
                // The first-line and later-line indents grow with list depth: depth 2 gives 24 sp
                // and 31 sp.
                val indent = 12 * linkDepth
                val measure = 15.5 * linkDepth
                HtmlSpan.Paragraph(
                    start = start,
                    end = end,
                    style = ParagraphStyle(textIndent = TextIndent(
                        indent.sp,
                        measure.sp
                    ))
                )
            }


            else -> HtmlSpan.Empty
        }

        // The element's own span comes first, then its child elements' spans, in document order
        // and depth first.
        return if (element.childrenSize() > 0)
            listOf(mainSpan) + element.children()
                .flatMap { child -> toSpans(child, html, fontSize) }
        else listOf(mainSpan)
    }

    fun toAnnotatedString(text: String, fontSize: TextUnit, urlSpanStyle: SpanStyle) =
        documentToAnnotatedString(Jsoup.parse(text), fontSize, urlSpanStyle)

    fun documentToAnnotatedString(doc: Document, fontSize: TextUnit, urlSpanStyle: SpanStyle): AnnotatedString {
        val body = doc.body()
        addBullets(body)
        // The newlines are appended inside each p and br element, so they become part of the
        // body's whole text that toSpans also reads.
        body.select("p").append("\n\n")
        body.select("br").append("\n")
        var html = body.wholeText()
        // Leading newlines, such as the extra one addBullets puts before a first top-level bullet,
        // are stripped here; toSpans subtracts their count back out.
        while (html.startsWith("\n")) html = html.substring(1, html.length)

        val allSpans = body.children().flatMap { toSpans(it, html, fontSize) }
            .filterNot { it is HtmlSpan.Empty }
            .resolveSpans()

        return AnnotatedString.Builder()
            .apply {
                append(html)
                allSpans.forEach { span ->
                    when (span) {
                        is HtmlSpan.Span -> addStyle(span.style, start = span.start, end = span.end)
                        is HtmlSpan.Url -> {
                            // A link gets urlSpanStyle plus a string annotation tagged url that
                            // holds the href over the same range.
                            addStyle(urlSpanStyle, start = span.start, end = span.end)
                            addStringAnnotation(
                                tag = "url",
                                annotation = span.url,
                                start = span.start,
                                end = span.end
                            )
                        }

                        // Empty never reaches this point after the filter above; the branch keeps
                        // the when covering every HtmlSpan case.
                        HtmlSpan.Empty -> {}
                        is HtmlSpan.Paragraph -> addStyle(
                            style = span.style,
                            start = span.start,
                            end = span.end
                        )
                    }
                }
            }.toAnnotatedString()
    }
}
