/*
 * Carries the same fields as a carousel item plus optional backgroundColor and headerColor
 * strings; the shared component fields come from the GandalfComponent superclass.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfCategoryFeatureComponent(
    @SerializedName("category")
    val category: String?,
    @SerializedName("categoryUrl")
    val categoryUrl: String?,
    @SerializedName("media")
    val media: GandalfImage,
    @SerializedName("urlLink")
    val urlLink: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("headerColor")
    val headerColor: String?
) : GandalfComponent()
