/*
 * Describes a category carousel component whose child components arrive in
 * gandalfNestedComponents, with optional header and categoryItems strings plus the inherited
 * shared fields.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfCategoryCarouselComponent(
    @SerializedName("categoryItems") val categoryItems: String? = null,
    @SerializedName("gandalfNestedComponents") val gandalfNestedComponents: List<GandalfComponent>,
    @SerializedName("header") val header: String? = null
) : GandalfComponent()
