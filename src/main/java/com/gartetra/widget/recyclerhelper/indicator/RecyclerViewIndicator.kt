/*
 * Draws one dot per adapter item and highlights the dot for the snapped page. attachToRecyclerView
 * stores the adapter, adds a snap helper whose scroll listener calls selectIndicator, and rebuilds
 * the dots on a full data change. The indicators list follows the child views through the add and
 * remove overrides, so list index equals dot index. selectedPosition holds the raw adapter
 * position, with -1 meaning none, and mapPosition folds InfiniteAdapter positions onto real items.
 */
package com.gartetra.widget.recyclerhelper.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.gartetra.widget.recyclerhelper.InfiniteAdapter
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.resources.DrawableIds

class RecyclerViewIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var adapter: RecyclerView.Adapter<*>? = null

    private val indicatorMargin =
            context.dpToPx(6f).toInt()

    private val indicators: MutableList<View> = ArrayList()
    var onPageChanged: ((position: Int) -> Unit)? = null
    var selectedPosition = -1
        private set

    /**
     * Read only when a dot is created, so changing it affects dots built afterwards.
     */
    var indicator = DrawableIds.bg_indicator

    init {
        gravity = Gravity.CENTER

        // The layout editor has no adapter, so it shows four dots with the first selected.
        if (isInEditMode) {
            val imageView = getNewImageView()
            imageView.isSelected = true
            addView(imageView)
            addView(getNewImageView())
            addView(getNewImageView())
            addView(getNewImageView())
        }
    }

    private fun getNewImageView(): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(indicator)
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin)
        imageView.layoutParams = params
        return imageView
    }

    override fun addView(child: View?) {
        if (child != null) {
            // Keeps indicators in the same order as the children added through this overload.
            indicators.add(child)
        }
        super.addView(child)
    }

    private val snapListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChanged(position: Int, behavior: SnapOnScrollListener.Behavior) {
            // Snaps that arrive before any dot exists are ignored, including the callback.
            if (indicators.size > 0) {
                onPageChanged?.invoke(position)
                selectIndicator(position)
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, helper: SnapHelper = PagerSnapHelper()) {
        adapter = recyclerView.adapter
        recyclerView.attachSnapHelper(helper, snapListener)
        // Builds dots at once only if the adapter already has items; later builds come from the
        // observer.
        if ((adapter?.itemCount ?: 0) > 0) {
            updateIndicators()
        }
        // Only onChanged is overridden, so refresh rebuilds the dots while range notifications
        // leave them unchanged.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateIndicators()
            }
        })
    }

    /**
     * For an InfiniteAdapter with 3 items, position 1073741824 maps to dot 1; other adapters use
     * the position as it is.
     */
    private fun mapPosition(pos: Int): Int {
        return if (adapter is InfiniteAdapter) {
            (adapter as InfiniteAdapter).toRealPosition(pos)
        } else {
            pos
        }
    }

    fun rebuildIndicators(count: Int) {
        // Also empties indicators through the override below.
        removeAllViews()
        for (i in 0 until count) {
            val imageView = getNewImageView()
            // Keeps the current selection across a rebuild, such as after refresh or setup.
            imageView.isSelected = selectedPosition != -1 && i == mapPosition(selectedPosition)
            addView(imageView)
        }
    }

    override fun removeAllViews() {
        // Keeps indicators in step with the children that remain.
        indicators.clear()
        super.removeAllViews()
    }

    override fun removeView(view: View?) {
        if (view != null) {
            indicators.remove(view)
        }
        super.removeView(view)
    }

    fun updateIndicators() {
        adapter?.let { adapter ->
            if (adapter is InfiniteAdapter) {
                rebuildIndicators(adapter.realItemCount)
            } else {
                rebuildIndicators(adapter.itemCount)
            }
        }
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectIndicator(position)
            onPageChanged?.invoke(position)
            super.onPageSelected(position)
        }
    }

    fun selectIndicator(position: Int) {
        // Reselecting the same raw position does nothing.
        if (selectedPosition != position) {
            if (selectedPosition != -1) {
                indicators.getOrNull(mapPosition(selectedPosition))?.isSelected = false
            }
            val indicatorPos = mapPosition(position)
            // A position with no matching dot leaves selectedPosition unchanged.
            if (indicatorPos >= 0 && indicatorPos < indicators.size) {
                indicators[indicatorPos].isSelected = true
                selectedPosition = position
            }
        }
    }

    fun setup(position: Int = 0) {
        adapter?.let { adapter ->
            selectedPosition = position
            if (adapter is InfiniteAdapter) {
                rebuildIndicators(adapter.realItemCount)
            } else {
                rebuildIndicators(adapter.itemCount)
            }
            // An InfiniteAdapter reports Int.MAX_VALUE items, so the row stays visible even with
            // one real item.
            visibility = if (adapter.itemCount > 1) VISIBLE else GONE
        }
    }
}
