/*
 * Turns a stock seek bar upright. It swaps width and height for measuring and sizing, and draws
 * the bar turned 90° counterclockwise. Its own touch handling maps the vertical touch position to
 * progress. The listener is kept so those touches can send the start and stop tracking callbacks.
 */
package com.gartetra.makeup.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar laid out and dragged bottom to top: the bottom end is 0 and the top end is max.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Giving height as width lets the base class lay its track along the view's vertical side.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The base measured with swapped specs, so its result is swapped back: 200 wide by 40 tall
        // becomes 40 wide by 200 tall.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90° turn the content lies above the view; shifting by -height brings it back
        // into the view.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onStartTrackingTouch(this)
                updateFromTouch(event)
            }
            MotionEvent.ACTION_MOVE -> updateFromTouch(event)
            MotionEvent.ACTION_UP -> {
                updateFromTouch(event)
                listener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun updateFromTouch(event: MotionEvent) {
        val available = height - paddingTop - paddingBottom
        if (available <= 0) return
        // The top of the padded area gives 1 and the bottom gives 0. With 100 px available and a
        // touch 25 px below the top padding, the fraction is 0.75, so a max of 100 gives a
        // progress of 75.
        val fraction = 1f - ((event.y - paddingTop) / available).coerceIn(0f, 1f)
        progress = (fraction * max).toInt()
        onSizeChanged(width, height, 0, 0)
    }
}
