/*
 * Describes one carousel entry: a required media image and optional category, category URL and
 * link URL, alongside the fields inherited from GandalfComponent.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfCategoryCarouselItemComponent(
    @SerializedName("category")
    val category: String?,
    @SerializedName("categoryUrl")
    val categoryUrl: String?,
    @SerializedName("media")
    val media: GandalfImage,
    @SerializedName("urlLink")
    val urlLink: String?
) : GandalfComponent()
