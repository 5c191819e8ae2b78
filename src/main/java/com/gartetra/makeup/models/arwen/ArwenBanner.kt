/*
 * Gson model of a banner, made of an image string and an ArwenType.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenBanner(
    @SerializedName("image")
    val image: String,
    @SerializedName("type")
    val type: ArwenType,
)
