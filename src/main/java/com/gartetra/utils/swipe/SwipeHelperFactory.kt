/*
 * Builds an ItemTouchHelper around a new SwipeToDeleteCallback wired to the given handler, and
 * returns both so callers can attach one and configure the other.
 */
package com.gartetra.utils.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

object SwipeHelperFactory {
fun createSwipeHelper(onSwipeEvent: (RecyclerView.ViewHolder, direction: Int) -> Unit): Pair<ItemTouchHelper, SwipeToDeleteCallback> {
    val callback = SwipeToDeleteCallback()

    callback.onSwipeEvent = onSwipeEvent

    val itemTouchHelper = ItemTouchHelper(callback)

    return itemTouchHelper to callback
}
}
