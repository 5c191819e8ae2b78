package telrirel.com.beautycard.core.ui.composable.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.InternalFoundationTextApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * This composable function displays a text that adapts its font size so that the whole text
 * fits, within [maxLines], in the size of the containing box (defined by the parameter
 * [modifier]). If no candidate size fits, the last candidate is used.
 *
 * It uses as a base [TextStyle] the given [style] with the API parameters [color], [fontWeight],
 * [fontStyle], [fontFamily], [letterSpacing], [textDecoration], [textAlign], [lineHeight] and
 * [shadow] applied over it. If no [style] is provided, the style is built from these parameters,
 * with the smaller of the box's max width and max height as font size.
 *
 * The candidate font sizes are tried in order until the text no longer overflows. Each step
 * lowers an sp line height by the same amount as the font size.
 *
 * @param text The text to be displayed.
 * @param modifier The modifier to be applied to the containing box.
 * @param color Color to apply to the text. If [Color.Unspecified], the color of [style] is used.
 * @param fontSizes The candidate font sizes, tried in order. If empty, sizes going down by 1 sp
 * from the base font size are used.
 * @param style The default style for the text.
 * @param fontStyle The typeface variant to use when drawing the letters (e.g., italic).
 * @param fontWeight The thickness of the glyphs used.
 * @param fontFamily The font family to be used when displaying the [text].
 * @param letterSpacing The amount of space to add between each letter.
 * @param textDecoration The decorations to paint on the text (e.g., an underline).
 * @param textAlign The alignment of the text within the lines of the paragraph. It also places
 * the text in the box: vertically centered, at the start for start and left alignment, at the
 * end for end and right alignment, else in the center.
 * @param lineHeight Line height for paragraph in sp units.
 * @param overflow How visual overflow should be handled.
 * @param softWrap Whether the text should break at soft line breaks.
 * @param maxLines The maximum number of lines the text should fit in.
 * @param minLines The minimum height in terms of minimum number of visible lines.
 * @param fontSizeMin The lower bound for the candidate font sizes; smaller candidates are raised
 * to it.
 * @param shadow The shadow effect applied on the text.
 * @param onTextLayout Callback that is executed when a new text layout is calculated. A
 * [TextLayoutResult] object that callback provides contains paragraph information, size of the
 * text, baselines and other details. The callback can be used to add additional decoration or
 * functionality to the text. For example, to draw selection around the text.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSizes: List<TextUnit> = emptyList(),
    style: TextStyle? = null,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontSizeMin: TextUnit? = null,
    shadow: Shadow? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = AutoSizeText(
    text = AnnotatedString(text),
    modifier = modifier,
    color = color,
    fontSizes = fontSizes,
    style = style,
    fontStyle = fontStyle,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = letterSpacing,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
    minLines = minLines,
    fontSizeMin = fontSizeMin,
    shadow = shadow,
    inlineContent = mapOf(),
    onTextLayout = onTextLayout
)

/**
 * The String overload converts its text and delegates here with no inline content.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSizes: List<TextUnit> = emptyList(),
    style: TextStyle? = null,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontSizeMin: TextUnit? = null,
    shadow: Shadow? = null,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = BoxWithConstraints(
    modifier = modifier,
    contentAlignment = when (textAlign) {
        // Only the horizontal side depends on textAlign; the text is always centred vertically in
        // the box.
        TextAlign.Start -> Alignment.CenterStart
        TextAlign.End -> Alignment.CenterEnd
        TextAlign.Right -> Alignment.CenterEnd
        TextAlign.Left -> Alignment.CenterStart
        else -> Alignment.Center
    }
) {
    // The font size of this style is the largest size ever measured.
    val textStyle = getCombinedTextStyle(
        style,
        fontFamily,
        color,
        fontWeight,
        fontStyle,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        shadow
    )

    // Without given sizes, count down from the base font size in steps of 1 sp
    val candidates = fontSizes.ifEmpty {
        // A base of 48 sp gives 48 entries: 48, 47, … 1 sp. A fractional base such as 48.5 gives
        // 48.5 … 1.5. A base below 1 sp gives an empty list, so the loop never runs and the base
        // style is drawn as is.
        List(textStyle.fontSize.value.toInt()) { (textStyle.fontSize.value - it).sp }
    }
    // Raising sizes keeps the list length and order, so indices still match candidates. With
    // fontSizeMin at 12 sp the tail becomes repeated 12 sp entries.
    val finalCandidates = candidates.map { size ->
        fontSizeMin?.let { max(size.value, it.value).sp } ?: size
    }

    // Index 0 stands for the base style already held in fontSize; later indices point into
    // finalCandidates.
    var index = 0

    var fontSize = textStyle

    // The base style is measured first, so finalCandidates[0] is never applied. Each pass moves to
    // the next candidate, and the loop stops at the last one even if it still overflows.
    while (shouldShrink(text, fontSize, maxLines, softWrap) && candidates.size > index.inc()) {
        index = index.inc()
        val newFontSize = finalCandidates[index]
        // For example, 48 sp with a line height of 56 sp and a next candidate of 47 sp gives a
        // decrease of 1 and a line height of 55 sp. Once candidates are raised to fontSizeMin the
        // decrease is 0, so the line height stops changing.
        val decrease = fontSize.fontSize.value - newFontSize.value
        fontSize = fontSize.copy(
            fontSize = newFontSize,
            lineHeight = if (fontSize.lineHeight.isSp) {
                (fontSize.lineHeight.value - decrease).sp
            } else {
                fontSize.lineHeight
            }
        )
    }

    // The modifier already sized the box, so Text gets a plain Modifier. fontSize and lineHeight
    // are Unspecified so that the values chosen in the shrunk style are the ones drawn.
    Text(
        text = text,
        modifier = Modifier,
        color = color,
        fontSize = TextUnit.Unspecified,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = TextUnit.Unspecified,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = fontSize
    )
}

//region calculations
@OptIn(InternalFoundationTextApi::class)
@Composable
private fun BoxWithConstraintsScope.shouldShrink(
    text: AnnotatedString,
    fontSize: TextStyle,
    maxLines: Int,
    softWrap: Boolean = true
): Boolean = rememberTextMeasurer().measure(
    text = text,
    style = fontSize,
    maxLines = maxLines,
    softWrap = softWrap,
    overflow = TextOverflow.Clip,
    density = LocalDensity.current,
    fontFamilyResolver = LocalFontFamilyResolver.current,
    constraints = constraints,
    layoutDirection = LocalLayoutDirection.current
).hasVisualOverflow

/**
 * The BoxWithConstraintsScope receiver supplies maxWidth and maxHeight when no style is given.
 */
@Composable
private fun BoxWithConstraintsScope.getCombinedTextStyle(
    style: TextStyle?,
    fontFamily: FontFamily?,
    color: Color,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    shadow: Shadow?,
) = if (style != null) {
    // textAlign always comes from the parameter, even when Unspecified. The other parameters only
    // replace the style's values when they are set.
    style.copy(
        color = if (color.isSpecified) color else style.color,
        fontWeight = fontWeight ?: style.fontWeight,
        fontStyle = fontStyle ?: style.fontStyle,
        fontFamily = fontFamily ?: style.fontFamily,
        letterSpacing = if (letterSpacing.isSpecified) letterSpacing else style.letterSpacing,
        textDecoration = textDecoration ?: style.textDecoration,
        shadow = shadow ?: style.shadow,
        textAlign = textAlign,
        lineHeight = if (lineHeight.isSpecified) lineHeight else style.lineHeight
    )
} else {
    // The box gives the font size. A box 200 dp wide and 48 dp high gives 48 sp, because the dp
    // value is reused as sp.
    TextStyle(
        color = color,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        shadow = shadow,
        textAlign = textAlign,
        lineHeight = lineHeight
    ).copy(fontSize = minOf(maxWidth, maxHeight).value.sp)
}

/**
 * Function to determine the font sizes candidates depending on a [TextStyle] and an offset.
 *
 * @param style The style whose font size is the largest candidate.
 * @param decreaseBy How many sp below the font size of [style] the candidates go.
 * @param minSize The smallest candidate in sp units.
 * @return A List of [TextUnit] set in sp units, 1 sp apart, going down from the font size of
 *         the provided [TextStyle].
 */
fun getFontSizeCandidates(
    style: TextStyle,
    decreaseBy: Int = 20,
    minSize: Int = 8
): List<TextUnit> =
    max(style.fontSize.value - decreaseBy, minSize.toFloat()).roundToInt()
        .let { currentFontSize ->
            IntRange(currentFontSize, style.fontSize.value.roundToInt())
        }
        .map { it.sp }
        .reversed()
//endregion
