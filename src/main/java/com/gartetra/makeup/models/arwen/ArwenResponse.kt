/*
 * Top-level Gson model of the whole payload: banner, category, product and promotion lists, each
 * parsed into its own model, plus a numeric version.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenResponse(
    @SerializedName("banners")
    val banners: List<ArwenBanner>,
    @SerializedName("categories")
    val categories: List<ArwenRootCategory>,
    @SerializedName("products")
    val products: List<ArwenLookProduct>,
    @SerializedName("promotions")
    val promotions: List<ArwenPromotion>,
    @SerializedName("version")
    val version: Double
)
