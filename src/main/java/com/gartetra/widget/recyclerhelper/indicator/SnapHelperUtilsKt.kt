/*
 * Finds the adapter position of the view a SnapHelper would snap to, and installs a helper
 * together with a listener that reports changes of that position.
 */
package com.gartetra.widget.recyclerhelper.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    // Returns -1 when there is no layout manager or no view to snap to.
    val layoutManager = recyclerView.layoutManager ?: return -1
    val snapView = findSnapView(layoutManager) ?: return -1
    return layoutManager.getPosition(snapView)
}

fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper, onSnapPositionChangeListener: OnSnapPositionChangeListener) {
    snapHelper.attachToRecyclerView(this)
    this.addOnScrollListener(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener))
}
