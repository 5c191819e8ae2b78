package com.gartetra.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.pow

class RecyclerViewCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    companion object {
        // The highest scaling for a view
        private const val MAX_SCALE = 1.0f

        // The lowest scaling for a view
        @Suppress("SameParameterValue")
        private const val MIN_SCALE = 0.70f

        // The spread at which the curve drops at both sides
        @Suppress("SameParameterValue")
        private const val HORIZONTAL_SPREAD = 300.0
    }

    // The one scroll listener, added again on each data change in place of itself.
    private val scrollListener = CarouselScrollListener(this)

    fun scheduleScale() {
        // Posted so the scaling uses child positions after the current layout or scroll pass.
        post { applyScale() }
    }

    private fun applyScale() {
        (0 until childCount).forEach { position ->
            val child = getChildAt(position)

            // The scale also becomes the alpha, so views away from the centre shrink and fade
            // together.
            val center = (child.left + child.right) / 2
            // With 0.70 as both multiplier and floor and a spread of 300, the raw value is 1.40 at
            // the centre. That is capped to 1.0 within about 390 px and falls toward 0.70, e.g.
            // about 0.79 at 600 px.
            val scale =
                computeScale(center, MIN_SCALE, MIN_SCALE, HORIZONTAL_SPREAD).coerceAtMost(MAX_SCALE)

            child.scaleX = scale
            child.scaleY = scale
            child.alpha = scale
        }
    }

    /**
     * Returns the scale for a view.
     *
     * @param xPosition The horizontal center of the view
     * @param horizontalSpread The width in pixels where the view rapidly drops after the viewport's center.
     * @param minScale The lowest scaling for a view.
     * @param maxScale The factor applied to the bell curve, added on top of [minScale].
     *
     * @return The scaling for the view
     */
    private fun computeScale(
        xPosition: Int,
        minScale: Float,
        maxScale: Float,
        horizontalSpread: Double
    ): Float {
        val distanceFromCenter = xPosition - (left + right) / 2

        return (maxScale * Math.E.pow(
            -distanceFromCenter.toDouble().pow(2.0)
                    / (2 * horizontalSpread.pow(2.0))
        )
                + minScale
                ).toFloat()
    }

    private fun <T : RecyclerView.ViewHolder?> observeAdapter(adapter: Adapter<T>) {
        // Each adapter set, other than null, also installs a horizontal, non-reversed layout manager.
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter.registerAdapterDataObserver(
            object : AdapterDataObserver() {
                override fun onChanged() = Unit.also {
                    // Posted so the scroll to the start runs after the data change is handled.
                    post {
                        scrollToPosition(0)
                        removeOnScrollListener(scrollListener)
                        addOnScrollListener(scrollListener)
                    }
                }
            }
        )
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter == null) return

        @Suppress("UNCHECKED_CAST")
        observeAdapter(adapter as Adapter<ViewHolder>)
    }
}
