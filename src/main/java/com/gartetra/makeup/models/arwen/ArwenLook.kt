/*
 * Gson model of a look, holding one product plus render assets and an optional shape. getProducts
 * falls back to these products when a category has none.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenLook(
    @SerializedName("id")
    val id: String,
    @SerializedName("localization_key")
    val localizationKey: String?,
    @SerializedName("render_assets")
    val renderAssets: List<String>,
    @SerializedName("render_shape")
    val renderShape: String?,
    @SerializedName("product")
    val product: ArwenProduct,
    @SerializedName("title")
    val title: String
)
