/*
 * Draws a circular progress indicator as stacked rings on a Canvas. Each of the four layer lists
 * in ProgressSettings becomes pixel paints. The widest stroke among all of them sets one shared
 * square of bounds, so every ring is concentric and fits. Background layers are full circles. The
 * progress layers are arcs that start at the top and sweep clockwise by progress times 360
 * degrees.
 */
package telrirel.com.beautycard.core.ui.composable.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

import kotlin.math.max

import telrirel.com.beautycard.core.ui.composable.paint.CanvasPaint
import telrirel.com.beautycard.core.ui.composable.paint.strokeWidth

@Composable
internal fun CircularProgress(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    settings: ProgressSettings = ProgressDefaults.settings()
) {
    // The conversion happens here rather than inside the Canvas lambda, because
    // rememberCanvasPaint is composable and the draw lambda is not.
    val progressPaints = settings.progress.items.map { it.rememberCanvasPaint() }
    val innerProgressPaints = settings.innerProgress.items.map { it.rememberCanvasPaint() }
    val backgroundProgressPaints = settings.backgroundProgress.items.map { it.rememberCanvasPaint() }
    val backgroundPaints = settings.background.items.map { it.rememberCanvasPaint() }
    // The fold starts at 0f, so with no paints at all the bounds take the full smaller dimension.
    val maxStrokeWidth =
        (progressPaints + innerProgressPaints + backgroundProgressPaints + backgroundPaints)
            .fold(0f) { acc, paint ->
                max(acc, paint.strokeWidth)
            }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Draw order sets the stacking, and later layers paint over earlier ones.
            backgroundPaints.forEach { drawSegment(it, maxStrokeWidth, 0f, 360f) }
            backgroundProgressPaints.forEach { drawSegment(it, maxStrokeWidth, 0f, 360f) }
            // Skipped at zero or negative progress. For example, 0.25 gives a 90 degree sweep from
            // 270 to 360, from the top to the right side, because angles run clockwise from the
            // positive x axis.
            if (progress > 0f) {
                progressPaints.forEach {
                    drawSegment(
                        paint = it,
                        maxStroke = maxStrokeWidth,
                        startAngle = 270f, // Start from top
                        sweepAngle = progress * 360f
                    )
                }
            }
            if (progress > 0f) {
                innerProgressPaints.forEach {
                    drawSegment(
                        paint = it,
                        maxStroke = maxStrokeWidth,
                        startAngle = 270f, // Start from top
                        sweepAngle = progress * 360f
                    )
                }
            }
        }
    }
}

internal fun DrawScope.drawSegment(
    paint: CanvasPaint,
    maxStroke: Float,
    startAngle: Float,
    sweepAngle: Float
) = drawArcSegment(paint, maxStroke, startAngle, sweepAngle)

internal fun DrawScope.drawArcSegment(
    paint: CanvasPaint,
    maxStroke: Float,
    startAngle: Float,
    sweepAngle: Float
) {
    // Solid paints use these bounds as offset and size, while shadow paints use the destructured
    // edges.
    val (offset, size) = calculateArcBounds(maxStroke)
    val (x, y) = offset
    val (width, height) = size

    when (paint) {
        is CanvasPaint.Full -> {
            drawArc(
                color = paint.color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = offset,
                size = size,
                style = Stroke(
                    width = paint.strokeWidth,
                    cap = paint.cap
                )
            )
        }

        is CanvasPaint.Shadow -> {
            drawIntoCanvas { canvas ->
                // The padding shortens the arc at both ends
                val localPadding = paint.padding
                val paddedStartAngle = startAngle + localPadding
                // With a start of 270, a sweep of 180 and padding of 10, the arc runs from 280
                // with a sweep of 160. A sweep shorter than twice the padding is clamped to 0.
                val paddedSweepAngle = max(0f, sweepAngle - localPadding * 2f)

                // This call takes left, top, right and bottom, so the right and bottom edges are
                // offset plus size.
                canvas.drawArc(
                    x, y, width + x, height + y,
                    paddedStartAngle, paddedSweepAngle,
                    false, paint.paint
                )
            }
        }
    }
}

internal fun DrawScope.calculateArcBounds(maxStrokeWidthPx: Float): Pair<Offset, Size> {
    // A stroke is centered on its path, so subtracting the whole max width leaves half a stroke of
    // margin on each side. For example, a 200 by 300 area with a max stroke of 20 gives radius 90,
    // top-left (10, 60) and size 180 by 180.
    val availableArea = size.minDimension - maxStrokeWidthPx
    val radius = availableArea / 2f
    val center = size.center
    return Offset(
        x = center.x - radius,
        y = center.y - radius
    ) to Size(
        radius * 2,
        radius * 2
    )
}
