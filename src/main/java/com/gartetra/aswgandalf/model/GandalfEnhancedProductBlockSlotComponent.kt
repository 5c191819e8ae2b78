/*
 * Holds one product block slot that Gson reads from JSON: a required banner, an optional resolved
 * Product, and two raw strings.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

/**
 * As a data class, equality and copy cover all four properties, and only gandalfProduct may be
 * null.
 */
data class GandalfEnhancedProductBlockSlotComponent(
    @SerializedName("banner")
    val banner: GandalfBanner,
    @SerializedName("gandalfProduct")
    val gandalfProduct: Product?,
    @SerializedName("gridLayoutsComponents")
    val gridLayoutsComponents: String,
    @SerializedName("product")
    val product: String
) : GandalfBlockSlotComponent()
