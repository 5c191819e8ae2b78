/*
 * Receives snap position changes along with the trigger kind.
 */
package com.gartetra.widget.recyclerhelper.indicator

interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int, behavior: SnapOnScrollListener.Behavior)
}
