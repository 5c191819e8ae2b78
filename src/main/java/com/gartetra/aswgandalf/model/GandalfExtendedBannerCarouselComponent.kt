/*
 * Describes a banner carousel as an optional list of nested components under an optional header,
 * both read by Gson.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfExtendedBannerCarouselComponent(
    @SerializedName("gandalfBanners")
    val gandalfBanners: List<GandalfComponent>?,
    @SerializedName("header")
    val header: String?
) : GandalfComponent()
