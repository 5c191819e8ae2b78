/*
 * Adds divider decorations for vertical lists to a RecyclerView, either with a given drawable or
 * with a fixed default one.
 */
package com.gartetra.utils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import telrirel.com.resources.DrawableIds

fun RecyclerView.addDivider(@DrawableRes drawableId: Int) {
    val div = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the drawable cannot be loaded, the decoration keeps its own default divider.
    ContextCompat.getDrawable(context, drawableId)?.let { drawable ->
        div.setDrawable(drawable)
    }

    addItemDecoration(div)
}

fun RecyclerView.addDefaultDivider() {
    addDivider(DrawableIds.divider_16_0)
}
