/*
 * Provides view helpers: Glide image loading with rounded corners taken from a dimension resource,
 * and visibility toggling that ignores null views.
 */
package com.gartetra.makeup.common

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gartetra.augmentedfaces.ResourceIds

/**
 * Glide accepts many model types, hence Any?; the corner radius is read in pixels on every call.
 */
fun ImageView.loadImage(url: Any?) {
    Glide
        .with(this)
        .load(url)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimensionPixelSize(ResourceIds.product_corner_radius))))
        .into(this)
}

/**
 * Pass View.INVISIBLE as useVisibility to keep the layout space while hidden; a null view does
 * nothing.
 */
fun View?.setVisibilityOrGone(visible: Boolean = true, useVisibility: Int = View.GONE) {
    this?.let {
        view -> view.visibility = if (visible) View.VISIBLE else useVisibility
    }
}
