/*
 * Draws a filled quadrilateral as the layout's background, with its four corners pulled inward
 * vertically by offsets read from XML attributes, while children draw on top as usual. The path is
 * rebuilt in the view's own coordinates whenever layout bounds change, and onDraw fills it with
 * the shared paint. setBackgroundColor is redirected to recolor that paint, and the real
 * background stays transparent.
 */
package com.gartetra.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import telrirel.com.resources.WidgetStyleables

class DrawableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val path = Path()
    private val paint = Paint()
    /**
     * Vertical insets in the order top-left, top-right, bottom-left, bottom-right; all zero gives
     * a plain rectangle.
     */
    private val corners: ArrayList<Float> = arrayListOf(0f, 0f, 0f, 0f)

    init {
        setBackgroundResource(android.R.color.transparent)
        path.fillType = Path.FillType.EVEN_ODD
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        applyAttributes(attrs)
    }

    private fun updatePath(left: Float, top: Float, right: Float, bottom: Float) {
        // Parent-relative bounds are reduced to width and height because the path is drawn in this
        // view's local space.
        val w = right - left
        val h = bottom - top

        // Set up the path
        path.reset()
        corners.apply {
            // For example, w=300, h=100 and corners 10,20,0,30 give the vertices (0,10), (300,20),
            // (300,70), (0,100).
            path.moveTo(0f, this[0])
            path.lineTo(w, this[1])
            path.lineTo(w, h - this[3])
            path.lineTo(0f, h - this[2])
        }
        path.close()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes the corners stay zero and the paint keeps its default color, since
        // white is only the fallback inside the styled read.
        attrs ?: return
        // Get styled attributes
        context.obtainStyledAttributes(attrs, WidgetStyleables.DrawableConstraintLayout, 0, 0).apply {
            try {
                paint.color = getColor(WidgetStyleables.DrawableConstraintLayout_color, Color.WHITE)
                corners.apply {
                    this[0] = getDimension(WidgetStyleables.DrawableConstraintLayout_topLeftCorner, 0f)
                    this[1] = getDimension(WidgetStyleables.DrawableConstraintLayout_topRightCorner, 0f)
                    this[2] = getDimension(WidgetStyleables.DrawableConstraintLayout_bottomLeftCorner, 0f)
                    this[3] = getDimension(WidgetStyleables.DrawableConstraintLayout_bottomRightCorner, 0f)
                }
            } finally {
                // Recycle styled attributes
                recycle()
            }
        }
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

    override fun setBackgroundColor(color: Int) {
        // Bypasses the View background so the polygon shape is kept; the new color shows on the
        // next draw.
        paint.color = color
        invalidate()
    }

}
