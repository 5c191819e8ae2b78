/*
 * Lets RecyclerView items be swiped toward the start edge and reports each completed swipe to a
 * handler the owner supplies; onMove refuses every move, so nothing is reordered. While an item
 * moves sideways, it paints a red backdrop and a delete icon before the default translation is
 * applied. Positions listed in nonSwipeableTypes get no swipe or drag directions, so they stay
 * put. The handler is lateinit and must be assigned before the first swipe completes, as
 * SwipeHelperFactory does.
 */
package com.gartetra.utils.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import telrirel.com.beautycard.manager.ext.appContext
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.resources.DrawableIds

class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.START, ItemTouchHelper.START) {

    /**
     * Read in onSwiped; if it was never assigned, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSwipeEvent: (RecyclerView.ViewHolder, direction: Int) -> Unit

    val deleteIcon: Drawable? = ContextCompat.getDrawable(appContext, DrawableIds.ic_baseline_delete_sweep_24)
    /**
     * Zero when the drawable cannot be loaded, so the bounds math still works and the null-safe
     * calls skip drawing.
     */
    val iconHeight: Int = deleteIcon?.intrinsicHeight ?: 0
    val iconWidth: Int = deleteIcon?.intrinsicWidth ?: 0

    // Items at these adapter positions can be neither dragged nor swiped
    var nonSwipeableTypes: List<Int> = emptyList()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipeEvent(viewHolder, direction)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (nonSwipeableTypes.contains(viewHolder.bindingAdapterPosition)) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (nonSwipeableTypes.contains(viewHolder.bindingAdapterPosition)) return 0
        return super.getDragDirs(recyclerView, viewHolder)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The item must travel 70% of its width before release counts as a swipe, e.g. 756 px on a
        // 1080 px row.
        return .7f
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView

        // At rest dX is 0 and nothing extra is drawn.
        if(dX != 0f) {
            // Red background behind the swiped part of the item
            GradientDrawable().apply {
                setBounds(itemView.left + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                setColor(Color.RED)
                draw(c)
            }

            // Delete icon, vertically centered near the right edge
            val iconMargin = appContext.dpToPx(24f).toInt()
            // E.g. a 200 px row with a 48 px icon puts the icon 76 px below the row's top.
            val iconTop = itemView.top + (itemView.height - iconHeight) / 2
            deleteIcon?.setBounds(
                itemView.right - iconWidth - iconMargin,
                iconTop,
                itemView.right - iconMargin,
                iconTop + iconHeight)
            deleteIcon?.draw(c)
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
