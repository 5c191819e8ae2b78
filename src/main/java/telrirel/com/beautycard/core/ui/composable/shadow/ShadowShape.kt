package telrirel.com.beautycard.core.ui.composable.shadow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * ShadowShape class, interface implemented by classes
 * that tries to shape a new/multiple shadows.
 */
sealed interface ShadowShape {
    /**
     * Object to draw line shaped shadow object
     */
    object LineShadow : ShadowShape {
        /**
         * Draws a horizontal line across the full width at mid-height. Its thickness and blur come
         * entirely from the paint.
         */
        override fun draw(drawScope: DrawScope, canvas: Canvas, paint: Paint) {
            canvas.drawLine(
                p1 = Offset(x = 0f, y = drawScope.size.height / 2),
                p2 = Offset(
                    x = drawScope.size.width,
                    y = drawScope.size.height / 2,
                ),
                paint = paint
            )
        }
    }

    /**
     * Object to draw Circle shaped shadow object
     */
    object CircleShadow : ShadowShape {
        override fun draw(drawScope: DrawScope, canvas: Canvas, paint: Paint) {
            // The radius is half the shorter side, so a 100x40 area gives 20.
            val radius = if (drawScope.size.width > 0 && drawScope.size.height > 0) {
                min(
                    drawScope.size.width,
                    drawScope.size.height
                ) / 2
            } else if (drawScope.size.width > 0) {
                drawScope.size.width / 2
            } else {
                drawScope.size.height / 2
            }
            // The centre sits at (radius, radius), so the circle touches the top and left edges
            // rather than being centred in a wider area.
            canvas.drawCircle(center = Offset(radius, radius), radius = radius, paint = paint)
        }
    }

    /**
     * Class to customize arc shaped shadow
     * @param startAngle start angle from x - axis
     * @param sweepAngle position of the end circle on the path
     */
    class ArcShadow(val startAngle: Float = 0f, val sweepAngle: Float = 360f) : ShadowShape {
        override fun draw(drawScope: DrawScope, canvas: Canvas, paint: Paint) {
            // The arc is bounded by a square on the shorter side, anchored at the top-left corner.
            val arcDiameter = if (drawScope.size.width > 0 && drawScope.size.height > 0) {
                min(
                    drawScope.size.width,
                    drawScope.size.height
                )
            } else if (drawScope.size.width > 0) {
                drawScope.size.width
            } else {
                drawScope.size.height
            }
            // Angles are in degrees, clockwise from the positive x-axis. With useCenter false, no
            // lines are drawn to the centre, so the default 0 to 360 sweep gives a ring.
            canvas.drawArc(
                left = 0f,
                top = 0f,
                right = arcDiameter,
                bottom = arcDiameter,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                paint = paint,
            )
        }

    }

    /**
     * Class to customize rectangle shaped shadow
     * @param radius corner radius of rectangle
     */
    data class RectangleShadow(val radius: Dp = 5.dp) : ShadowShape {
        override fun draw(drawScope: DrawScope, canvas: Canvas, paint: Paint) {
            // The Dp radius is converted with the draw scope's density, and the same value on both
            // axes keeps the corners circular.
            canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = drawScope.size.width,
                bottom = drawScope.size.height,
                radiusX = drawScope.run { radius.toPx() },
                radiusY = drawScope.run { radius.toPx() },
                paint = paint,
            )
        }
    }

    /**
     * Interface to draw customize shadows
     */
    fun draw(drawScope: DrawScope, canvas: Canvas, paint: Paint)
}
