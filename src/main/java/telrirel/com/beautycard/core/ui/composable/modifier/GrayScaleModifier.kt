/*
 * Draws the wrapped content without color by rendering it through an offscreen layer whose paint
 * applies a color-matrix filter.
 */
package telrirel.com.beautycard.core.ui.composable.modifier

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

class GrayScaleModifier : DrawModifier {
    override fun ContentDrawScope.draw() {
        // Saturation 0 reduces each pixel to its gray level; the matrix and paint are rebuilt on
        // every draw pass.
        val matrixToGray = ColorMatrix().apply { setToSaturation(0f) }
        val paintForGrayScale = Paint().apply {
            colorFilter = ColorFilter.colorMatrix(matrixToGray)
        }
        // Content is drawn into a layer whose paint removes all saturation.
        drawIntoCanvas { canvas ->
            canvas.saveLayer(Rect(0f, 0f, size.width, size.height), paintForGrayScale)
            drawContent()
            // Restore closes the saveLayer above, compositing the filtered layer back onto the
            // canvas; without it later drawing stays inside the layer.
            canvas.restore()
        }
    }
}
