/*
 * Gson model for a brand carousel: a header, a parsed GandalfBrand list, and a raw brands string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBrandCarouselComponent(
    @SerializedName("brands") val brands: String,
    @SerializedName("gandalfBrands") val gandalfBrands: List<GandalfBrand>,
    @SerializedName("header") val header: String
) : GandalfComponent()
