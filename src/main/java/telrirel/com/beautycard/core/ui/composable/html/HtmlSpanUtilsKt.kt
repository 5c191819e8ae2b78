/*
 * Flattens nested paragraph spans so that no paragraph range contains another. resolveSpans cuts
 * each top-level paragraph into the paragraphs directly inside it and the leftover pieces around
 * them, drops duplicates, and repeats until hasNestedParagraphs is false. Spans that are not
 * paragraphs pass through unchanged.
 */
package telrirel.com.beautycard.core.ui.composable.html

// Splits each paragraph that no other paragraph contains into pieces around the paragraphs
// inside it, repeating while paragraphs still contain other paragraphs.
internal fun List<HtmlSpan>.resolveSpans(): List<HtmlSpan> =
    flatMap { span ->
        if (span !is HtmlSpan.Paragraph) return@flatMap listOf(span)
        // These are the direct children of span: paragraphs it contains that sit inside no other
        // contained paragraph.
        val innerParagraphs: List<HtmlSpan.Paragraph> = this@resolveSpans.filterIsInstance<HtmlSpan.Paragraph>()
            .innerParagraphs(style = span)
            .innermostParagraphs()
        // A paragraph inside another is kept as it is here; its container's split emits it again,
        // and distinct() below drops the copy.
        if (this@resolveSpans.filterIsInstance<HtmlSpan.Paragraph>().outerParagraphs(style = span).isEmpty().not()
        ) return@flatMap listOf(span)
        if (innerParagraphs.isEmpty()) return@flatMap listOf(span)
        // Example: outer (0, 20) with one inner (5, 10) yields (0, 4), (5, 10) and (11, 20); a gap
        // of one character or less gives no piece.
        innerParagraphs.flatMapIndexed { currentParagraphIndex: Int, currentParagraph: HtmlSpan.Paragraph ->
            listOfNotNull(
                span.takeIf { currentParagraphIndex == 0 && currentParagraph.start - span.start > 1 }
                    ?.run { HtmlSpan.Paragraph(
                        start = start,

                        end = currentParagraph.start - 1,
                        style = style
                    ) },
                currentParagraph,

                when (val nextParagraph: HtmlSpan.Paragraph? = innerParagraphs.getOrNull(
                    currentParagraphIndex + 1
                )) {
                    null -> span.takeIf { it.end - currentParagraph.end > 1 }
                        ?.run { HtmlSpan.Paragraph(
                            start = currentParagraph.end + 1,
                            end = end,
                            style = style
                        ) }

                    else -> when {
                        nextParagraph.start - currentParagraph.end > 1 -> HtmlSpan.Paragraph(
                            start = currentParagraph.end + 1,
                            end = nextParagraph.start - 1,
                            style = span.style
                        )

                        // When the gap to the next inner paragraph is one character or less, the
                        // piece runs from just past this inner paragraph to the outer end instead.
                        span.end - currentParagraph.end > 1 -> HtmlSpan.Paragraph(
                            start = currentParagraph.end + 1,
                            end = span.end,
                            style = span.style
                        )

                        else -> null
                    }
                }
            )
        }
    }.distinct().let { flatSpans ->
        when (flatSpans.hasNestedParagraphs()) {
            // Splitting one level can leave deeper nesting, so this recurses until no paragraph
            // contains another.
            true -> flatSpans.resolveSpans()
            false -> flatSpans
        }
    }

internal fun List<HtmlSpan>.hasNestedParagraphs(): Boolean =
    any { span ->
        span is HtmlSpan.Paragraph && filterIsInstance<HtmlSpan.Paragraph>().innerParagraphs(style = span).isNotEmpty()
    }

/**
 * Returns paragraphs whose range covers style's range, with inclusive bounds. An equal paragraph
 * is excluded, but one with the same range and a different style is not.
 */
internal fun List<HtmlSpan.Paragraph>.outerParagraphs(style: HtmlSpan.Paragraph): List<HtmlSpan.Paragraph> =
    filter { other: HtmlSpan.Paragraph -> other.start <= style.start && other.end >= style.end }.filterNot { other: HtmlSpan.Paragraph -> other == style }

internal fun List<HtmlSpan.Paragraph>.innerParagraphs(style: HtmlSpan.Paragraph): List<HtmlSpan.Paragraph> =
    filter { other: HtmlSpan.Paragraph -> other.start >= style.start && other.end <= style.end }.filterNot { other: HtmlSpan.Paragraph -> other == style }

// Keeps the paragraphs that no other paragraph of this list contains.
internal fun List<HtmlSpan.Paragraph>.innermostParagraphs(): List<HtmlSpan.Paragraph> =
    filter { paragraph: HtmlSpan.Paragraph -> this.outerParagraphs(paragraph).isEmpty() }
