/*
 * Fills a fixed-color quadrilateral along the view's left side, with a straight left edge and a
 * right edge slanting inward toward the bottom. The shape is recomputed from the view's width and
 * height whenever layout bounds change.
 */
package com.gartetra.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ViewBackgroundRewards(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val rewardColor = Color.parseColor("#EE0088")
    private val path = Path()
    private val paint = Paint()

    init {
        path.fillType = Path.FillType.EVEN_ODD
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        paint.color = rewardColor
    }

    private fun updatePath(left: Float, top: Float, right: Float, bottom: Float) {
        // Bounds are reduced to size because the path uses this view's local coordinates.
        val w = right - left
        val h = bottom - top

        // Set up the path
        path.reset()
        path.moveTo(0f, 0f)
        // E.g. at 320 px wide, the top edge ends at 200 px and the bottom edge at about 145 px.
        path.lineTo(w/1.6f, 0f)
        path.lineTo(w/2.2f, h)
        path.lineTo(0f, h)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the polygon path
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Only update path if this view's layout bounds have changed.
            updatePath(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            // Force a redraw with these new changes.
            invalidate()
        }
    }
}
