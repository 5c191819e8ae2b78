/*
 * Gson-mapped top products component that holds network-layer product models under
 * "gandalfProducts", a header, and a separate string under "products".
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.product.Product

data class GandalfTopProductsComponent(
    @SerializedName("gandalfProducts")
    val gandalfProducts: List<Product>,
    @SerializedName("header")
    val header: String,
    @SerializedName("products")
    val products: String
) : GandalfComponent()
