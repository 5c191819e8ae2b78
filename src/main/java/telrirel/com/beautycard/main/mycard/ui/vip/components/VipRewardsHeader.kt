/*
 * Draws a centred bold title over a thin outline that runs along the top of the box and bends down
 * at both ends into the left and right sides. The outline is painted in drawBehind, so it takes
 * the measured size of the box and sits behind the padded text. Each end is one quadratic curve
 * from drawInterpolatedPath, and a drawLine joins the inner ends of the two curves.
 */
package telrirel.com.beautycard.main.mycard.ui.vip.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import telrirel.com.beautycard.R

@Composable
fun VipRewardsHeader() {
    // Read here in the composable body because MaterialTheme.colorScheme is a composable getter
    // and the drawBehind lambda is not composable.
    val color = MaterialTheme.colorScheme.primary
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // Converted with the draw scope's density, so at density 3 the stroke is 6 px
                // wide.
                val strokeWidth = 2.dp.toPx()
                val width = size.width
                val height = size.height

                // Top border whose ends curve down at both sides, with a corner radius of the header height
                val fromTopLeft = Offset(x = -strokeWidth, y = height)
                // A y of strokeWidth keeps the stroke, which is centred on its path, inside the
                // top edge: with 6 px it covers y 3 to 9. An x of -strokeWidth starts the curve
                // past the left edge.
                val topLeft = Offset(-strokeWidth, strokeWidth)
                // The straight span starts one header height in from each side, so a 48 px tall
                // header gets 48 px wide curved ends.
                val topRight = Offset(height, strokeWidth)
                val preBottomRight = Offset(width - height, strokeWidth)
                val bottomRight = Offset(width + strokeWidth, strokeWidth)
                val toBottomRight = Offset(width + strokeWidth, height)

                drawInterpolatedPath(
                    start = fromTopLeft,
                    between = topLeft,
                    end = topRight,
                    strokeWidth,
                    color
                )
                drawLine(
                    start = topRight,
                    end = preBottomRight,
                    strokeWidth = strokeWidth,
                    color = color,
                    colorFilter = ColorFilter.tint(color)
                )
                // Mirror of the left end: the curve goes from the end of the straight line, bends
                // at the top-right point and ends at the bottom of the right side.
                drawInterpolatedPath(
                    start = preBottomRight,
                    between = bottomRight,
                    end = toBottomRight,
                    strokeWidth,
                    color
                )
            }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.VipRewardsTitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * With the default percent of 1, every lerp returns its second argument, so q1 is between and
 * (rangeX, rangeY) is end. The path is then one quadratic from start to end with between as the
 * control point. A smaller percent stops partway along that curve. For example, with percent 0.5,
 * start (0,0), between (0,10) and end (10,10), q1 is (0,5), q2 is (5,10) and the curve ends at
 * (2.5,7.5).
 */
private fun DrawScope.drawInterpolatedPath(
    start: Offset,
    between: Offset,
    end: Offset,
    strokeWidth: Float,
    color: Color,
    percent: Float = 1f
) {
    val q1x = lerp(start.x, between.x, percent)
    val q1y = lerp(start.y, between.y, percent)
    val q2x = lerp(between.x, end.x, percent)
    val q2y = lerp(between.y, end.y, percent)

    val rangeX = lerp(q1x, q2x, percent)
    val rangeY = lerp(q1y, q2y, percent)

    val path = Path()

    path.moveTo(start.x, start.y)
    path.quadraticTo(
        q1x, q1y,
        rangeX, rangeY
    )

    drawPath(
        path,
        color = color,
        style = Stroke(width = strokeWidth)
    )
}
