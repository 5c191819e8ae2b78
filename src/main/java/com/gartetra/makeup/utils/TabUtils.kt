/*
 * Extension helpers for TabLayout: one builds a tab with a custom item_look view showing a rounded
 * preview image and a title, and the others select a tab by position.
 */
package com.gartetra.makeup.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gartetra.augmentedfaces.AppResourceIds
import com.gartetra.augmentedfaces.DrawableResourceIds
import com.gartetra.augmentedfaces.LayoutIds
import com.gartetra.augmentedfaces.ResourceIds
import com.gartetra.augmentedfaces.ViewIds
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.ui.utils.convertTitle

fun TabLayout.createCategoryTab(category: ArwenCategory? = null): TabLayout.Tab {
    // The custom view set here is read back just below to fill in its image.
    val tab = newTab().setCustomView(LayoutIds.item_look)

    tab.customView?.let { view ->
        view.findViewById<ImageView>(ViewIds.ivLook)?.let { imageView ->
            Glide.with(imageView)
                .load(category?.previewImage ?: DrawableResourceIds.makeup_preview_look_yourselection)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(resources.getDimensionPixelSize(ResourceIds.product_corner_radius))))
                .into(imageView)
        }
    }

    // A category tab gets a converted title and carries the category as its tag. With no category,
    // the tab uses the your_selection string.
    if (category != null) {
        // The tag lets selection listeners get the ArwenCategory back from the tab.
        tab.setText(category.localizationKey.convertTitle(context, category.title)).setTag(category)
    } else {
        tab.setText(AppResourceIds.your_selection)
    }

    return tab
}

fun TabLayout.selectFirstTab() {
    this.selectTab(0)
}

fun TabLayout.selectTab(index: Int) {
    this.run {
        // The member selectTab that takes a TabLayout.Tab is chosen over this Int extension, so
        // this does not recurse.
        this@run.selectTab(this@run.getTabAt(index))
    }
}
