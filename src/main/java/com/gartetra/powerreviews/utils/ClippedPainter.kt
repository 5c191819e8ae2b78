package com.gartetra.powerreviews.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * A [Painter] wrapper that reveals only the left [clipFraction] of the wrapped painter,
 * clipping from right to left as the fraction decreases (0f = invisible, 1f = fully drawn).
 *
 * Saves the canvas, clips through the draw transform, draws the wrapped painter and
 * restores the canvas state and draw size afterwards.
 */
internal class ClippedPainter(
    private val srcPainter: Painter,
    private val clipFraction: Float
) : Painter() {

    override val intrinsicSize: Size get() = srcPainter.intrinsicSize

    override fun DrawScope.onDraw() {
        val w = size.width    // Size is already in pixels inside DrawScope
        val h = size.height
        // clipFraction is not clamped. For a 100px width and clipFraction 0.35, clipRight is 35px,
        // and values outside 0..1 pass through unchanged.
        val clipRight = w * clipFraction

        val canvas = drawContext.canvas
        val savePoint = drawContext.size          // original draw size, restored after drawing

        // Save the current canvas state and apply rect clip
        canvas.save()
        // Intersect only narrows a clip that is already set, so it never widens the visible area.
        drawContext.transform.clipRect(0f, 0f, clipRight, h, ClipOp.Intersect)
        with(srcPainter) { draw(size) }
        canvas.restore()
        // This is reset after restore so the caller's scope keeps its size even if the wrapped
        // draw changed it.
        drawContext.size = savePoint
    }
}
