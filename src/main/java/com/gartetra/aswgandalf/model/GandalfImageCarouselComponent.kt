/*
 * Groups the banners shown in a carousel, each as a GandalfComponent, with rotation speed and
 * autoplay kept as unparsed strings.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfImageCarouselComponent(
    @SerializedName("gandalfBanners") val gandalfBanners: List<GandalfComponent>,
    @SerializedName("rotationSpeed") val rotationSpeed: String? = null,
    @SerializedName("autoplay") val autoplay: String? = null
) : GandalfComponent()
