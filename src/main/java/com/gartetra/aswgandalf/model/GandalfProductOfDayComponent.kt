/*
 * Gson model of a component carrying one optional product under the key gandalfProduct.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

data class GandalfProductOfDayComponent(
    @SerializedName("gandalfProduct")
    val gandalfProduct: Product?
) : GandalfComponent()
