/*
 * Gson model of a block slot that pairs an optional banner with an optional product object.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

/**
 * Every field may be null, and gridLayoutsComponents and product arrive as raw strings.
 */
data class GandalfProductBlockSlotComponent(
    @SerializedName("banner")
    val banner: GandalfBanner?,
    @SerializedName("gandalfProduct")
    val gandalfProduct: Product?,
    @SerializedName("gridLayoutsComponents")
    val gridLayoutsComponents: String?,
    @SerializedName("product")
    val product: String?
) : GandalfBlockSlotComponent()
