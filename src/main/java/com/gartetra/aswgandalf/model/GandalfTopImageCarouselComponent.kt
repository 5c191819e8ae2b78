/*
 * Gson-mapped carousel component whose banners are held as a list of base component objects.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfTopImageCarouselComponent(
    @SerializedName("gandalfBanners")
    val gandalfBanners: List<GandalfComponent>
) : GandalfComponent()
