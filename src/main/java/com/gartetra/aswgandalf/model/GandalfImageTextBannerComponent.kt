/*
 * Carries a banner's headline and image plus optional body text and link URL; only content and
 * urlLink are declared nullable.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfImageTextBannerComponent(
    @SerializedName("content") val content: String?,
    @SerializedName("headline") val headline: String,
    @SerializedName("media") val media: GandalfImage,
    @SerializedName("urlLink") val urlLink: String?
) : GandalfComponent()
