/*
 * Gson model of a carousel holding a nullable product list and a productCodes string left
 * unparsed.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

data class GandalfProductCarouselComponent(
    @SerializedName("gandalfProducts")
    val gandalfProducts: List<Product>?,
    @SerializedName("productCodes")
    val productCodes: String?
) : GandalfComponent()
