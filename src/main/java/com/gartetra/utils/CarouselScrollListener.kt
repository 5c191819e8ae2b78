package com.gartetra.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Essentially a lambda that sends for updated scales every time we scroll.
 */
class CarouselScrollListener(private val carousel: RecyclerViewCarousel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Rescales on every scroll step so the sizes follow the children as they move.
        carousel.scheduleScale()
    }
}
