/*
 * Watches scrolling and tells a listener when the snapped adapter position changes. Every scroll
 * step checks the position and reports only when it changes, while entering the idle state always
 * reports, so a settled page is confirmed even if it did not change.
 */
package com.gartetra.widget.recyclerhelper.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        var listener: OnSnapPositionChangeListener?
) : RecyclerView.OnScrollListener() {
    /**
     * Last reported position; -1 before the first report.
     */
    private var snapPosition = -1

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapPosition(recyclerView, Behavior.NOTIFY_ON_SCROLL_STATE_IDLE)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        dispatchSnapPosition(recyclerView, Behavior.NOTIFY_ON_SCROLL)
    }

    fun dispatchSnapPosition(recyclerView: RecyclerView, behavior: Behavior) {
        val snapPosition = snapHelper.findSnapPosition(recyclerView)
        // On scroll, 4 then 4 again reports once; going idle at 4 reports again.
        if ((this.snapPosition != snapPosition) ||
                (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE)
        ) {
            listener?.onSnapPositionChanged(snapPosition, behavior)
            this.snapPosition = snapPosition
        }
    }
}
