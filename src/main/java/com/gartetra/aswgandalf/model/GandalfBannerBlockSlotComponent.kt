/*
 * Gson model for a banner block slot. Along with these constructor fields, Gson also fills the
 * verticalLength and horizontalLength it inherits from GandalfBlockSlotComponent.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBannerBlockSlotComponent(
    @SerializedName("banner") val banner: GandalfBanner,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("gridLayoutsComponents") val gridLayoutsComponents: String,
    @SerializedName("urlLink") val urlLink: String? = null
) : GandalfBlockSlotComponent()
