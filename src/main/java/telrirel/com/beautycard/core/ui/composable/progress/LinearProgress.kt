/*
 * Draws a horizontal progress bar as stacked layers of line paints. LinearProgress turns each of
 * the four PainType lists in ProgressSettings into CanvasPaint objects with rememberCanvasPaint,
 * sets its own height to the thickest stroke among them and reads its available width in pixels.
 * Draw then paints the layers in a fixed order (background, background track, progress, inner
 * progress), so each later layer sits on top of the earlier ones. Only the two progress layers are
 * cut to width times fraction. drawPaint centres every line in the shared height and insets its
 * ends.
 */
package telrirel.com.beautycard.core.ui.composable.progress

import androidx.compose.foundation.Canvas
import telrirel.com.beautycard.core.ui.composable.paint.strokeWidth
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.max
import telrirel.com.beautycard.core.ui.composable.paint.CanvasPaint
import telrirel.com.beautycard.core.ui.composable.paint.CanvasPaint.Full as FullPaint
import telrirel.com.beautycard.core.ui.composable.paint.CanvasPaint.Shadow as ShadowPaint

@Composable
fun LinearProgress(
    modifier: Modifier = Modifier,
    fraction: Float = 0.0f,
    progressSettings: ProgressSettings = ProgressDefaults.settings()
) {
    val progress = progressSettings.progress.items.map { it.rememberCanvasPaint() }
    val innerProgress = progressSettings.innerProgress.items.map { it.rememberCanvasPaint() }
    val backgroundProgress = progressSettings.backgroundProgress.items.map { it.rememberCanvasPaint() }
    val background = progressSettings.background.items.map { it.rememberCanvasPaint() }
    // Takes the largest strokeWidth over all four layers, starting from 0, so empty lists add
    // nothing. With the default strokes of 10, 5, 10 and 10 dp, the height is the 10 dp stroke.
    val maxHeight =
        (progress + innerProgress + backgroundProgress + background).fold(0f) { acc, paint -> max(acc, paint.strokeWidth) }

    // The height is pinned to the thickest stroke so every layer is centred in the same band. The
    // width comes from the caller's modifier and the parent constraints.
    BoxWithConstraints(
        modifier = modifier.height(with(LocalDensity.current) { maxHeight.toDp() }),
    ) {
        // Shadows the scope's Dp maxWidth with the same value in pixels, which is the unit
        // drawPaint works in.
        val maxWidth = with(LocalDensity.current) { maxWidth.toPx() }
        Draw(
            background = background,
            maxHeight = maxHeight,
            width = maxWidth,
            backgroundProgress = backgroundProgress,
            fraction = fraction,
            progress = progress,
            innerProgress = innerProgress,
        )
    }
}

@Composable
private fun Draw(
    background: List<CanvasPaint>,
    maxHeight: Float,
    width: Float,
    backgroundProgress: List<CanvasPaint>,
    fraction: Float,
    progress: List<CanvasPaint>,
    innerProgress: List<CanvasPaint>,
) {
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = {
            background.forEach { drawPaint(this, it, maxHeight, 0.0f, width) }
            backgroundProgress.forEach { drawPaint(this, it, maxHeight, 0.0f, width) }
            if (fraction > 0f) {
                // The end of the line moves with fraction. For a width of 300 px and a fraction of
                // 0.5, the line ends at 150 px minus the end inset.
                progress.forEach { drawPaint(this, it, maxHeight, 0.0f, width * fraction) }
            }
            if (fraction > 0f) {
                innerProgress.forEach { drawPaint(this, it, maxHeight, 0.0f, width * fraction) }
            }
        }
    )
}

// Draws a vertically centred line whose ends are inset by half the stroke width plus the paint's padding.
private fun drawPaint(
    drawScope: DrawScope,
    paint: CanvasPaint,
    height: Float,
    start: Float,
    width: Float,
) {
    when (paint) {
        is FullPaint -> {
            val halfStroke = paint.strokeWidth / 2f
            // Centres the stroke. With a height of 20 and a stroke of 10, strokeTop is 5 and y is
            // 10, which is half the height.
            val strokeTop = (height - paint.strokeWidth) / 2f
            val padding = paint.strokeWidth / 2f
            // Insets the start by half the stroke so the cap does not reach past the start edge. A
            // negative paint.padding moves the start outward.
            val startX = start + padding + paint.padding
            // Keeps the end from falling before the start. Width 8 with stroke 10 and no padding
            // gives startX = 5 and endX = 5.
            val endX = max(startX, width - padding - paint.padding)
            val y = halfStroke + strokeTop
            drawScope.drawLine(
                color = paint.color,
                start = Offset(startX, y),
                end = Offset(endX, y),
                strokeWidth = paint.strokeWidth,
                cap = paint.cap,
            )
        }

        is ShadowPaint -> {
            // Uses the same geometry as FullPaint but draws on the raw canvas with the paint's own
            // paint object, so color and cap come from that object rather than from arguments.
            val halfStroke = paint.strokeWidth / 2f
            val strokeTop = (height - paint.strokeWidth) / 2f
            val padding = paint.strokeWidth / 2f
            val startX = start + padding + paint.padding
            val endX = max(startX, width - padding - paint.padding)
            drawScope.drawContext.canvas.drawLine(
                p1 = Offset(startX, halfStroke + strokeTop),
                p2 = Offset(endX, halfStroke + strokeTop),
                paint = paint.paint,
            )
        }
    }
}
