/*
 * Gson model holding a list of possibly null nested components.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

class GandalfNavigationTabWithPromoBannersComponent(
    @SerializedName("gandalfBanners")
    val gandalfBanners: List<GandalfComponent?>
) : GandalfComponent()
