/*
 * A seek bar that ignores any touch that does not start on its thumb, so tapping the track does
 * not make the value jump.
 */
package com.gartetra.makeup.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

class Slider(context: Context, attrs: AttributeSet) : SeekBar(context, attrs) {

    private var thumbDrawable: Drawable? = null

    private fun isTouchOnThumb(event: MotionEvent): Boolean {
        // The touch point is shifted into the thumb drawable's coordinates, which are relative to
        // the padded track less thumbOffset. setThumb must have run first, or the !! throws.
        val x = event.x - (paddingLeft - thumbOffset)
        val y = event.y - paddingTop
        if (x >= thumbDrawable!!.bounds.left && x <= thumbDrawable!!.bounds.right
            && y <= thumbDrawable!!.bounds.bottom && y >= thumbDrawable!!.bounds.top
        ) return true
        return false
    }

    // A drag only starts when the touch goes down on the thumb itself
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Returning false on ACTION_DOWN means the view receives none of the rest of that
            // gesture.
            if (!isTouchOnThumb(event)) return false
            super.onTouchEvent(event)
        } else {
            if (event.action == MotionEvent.ACTION_UP) return super.onTouchEvent(event)
            super.onTouchEvent(event)
        }
        return true
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        thumbDrawable = thumb
    }
}
