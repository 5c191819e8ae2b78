/*
 * Draws a text twice over a glow shadow: first filled in textColor, then again in glowColor with
 * drawStyle (a rounded 3px stroke by default) laid on top. The custom Layout finds its children by
 * content order (shadow, fill text, outline text). It measures both text copies with the incoming
 * constraints and sizes itself to the outline copy. It then derives the shadow's bounds from that
 * size and the two scale factors. Children are placed in content order, so the shadow sits beneath
 * both text layers.
 */
package telrirel.com.beautycard.core.ui.composable.shadow

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText

/**
 * fontSizes and the text parameters are passed unchanged to both AutoSizeText copies, so the
 * filled text and its outline are given the same options.
 */
@ExperimentalComposeUiApi
@Composable
fun GlowShadowText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    glowColor: Color = Color.White,
    fontSizes: List<TextUnit> = emptyList(),
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textIndent: TextUnit? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle = LocalTextStyle.current,
    drawStyle: DrawStyle = Stroke(width = 3.0f, join = StrokeJoin.Round),
    shadowSettings: ShadowSettings = ShadowDefaults.settings(shadowWidth = 10.dp),
    widthScale: Float = 1f,
    heightScale: Float = 0.2f
) {

    Layout(
        modifier = modifier,
        content = {

            GlowShadow(Modifier.fillMaxSize(), settings = shadowSettings)

            AutoSizeText(
                text = text,
                fontSizes = fontSizes,
                color = textColor,
                style = textStyle,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout
            )

            AutoSizeText(
                text = text,
                fontSizes = fontSizes,
                color = glowColor,
                style = textStyle.copy(drawStyle = drawStyle),
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout
            )

        }
    ) { measurables, constraints ->

        val autoSizeTextMeasurable = measurables[1]
        // The indexes follow the order of the three children in content; reordering or adding
        // children there breaks these lookups.
        val autoSizeGlowMeasurable = measurables[2]

        val autoSizeTextPlaceable = autoSizeTextMeasurable.measure(constraints)

        // Both text copies get identical constraints so that their glyphs overlap when both are
        // placed at the origin.
        val autoSizeGlowPlaceable = autoSizeGlowMeasurable.measure(constraints)

        // The whole component takes the outline copy's measured size, and the shadow is scaled
        // from it as well.
        val actualTextWidth = autoSizeGlowPlaceable.width
        val actualTextHeight = autoSizeGlowPlaceable.height

        // The shadow is sized relative to the glow text and centred behind both text layers
        val shadowWidth = (actualTextWidth * widthScale).roundToInt()
        // Example: text measured at 200x50 px with widthScale 1 and heightScale 0.2 gives a 200x10
        // px shadow.
        val shadowHeight = (actualTextHeight * heightScale).roundToInt()

        // Zero minimums let the shadow be smaller than the incoming minimum size; its maximums are
        // capped at the scaled size, so GlowShadow's fillMaxSize makes it fill exactly those
        // bounds.
        val shadowConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = shadowWidth,
            minHeight = 0,
            maxHeight = shadowHeight,
        )

        val shadowPlaceable = measurables[0].measure(shadowConstraints)

        layout(width = actualTextWidth, height = actualTextHeight) {

            // Centres the shadow using integer halves: for the 200x50 example, x = 100 - 100 = 0
            // and y = 25 - 5 = 20.
            shadowPlaceable.place(
                x = (actualTextWidth / 2 - shadowWidth / 2),
                y = (actualTextHeight / 2 - shadowHeight / 2),
            )

            autoSizeTextPlaceable.place(0, 0)

            // Placed last, so the outline draws over the filled text.
            autoSizeGlowPlaceable.place(0, 0)
        }
    }
}
