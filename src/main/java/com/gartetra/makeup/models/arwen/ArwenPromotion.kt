/*
 * Holds one promotion read from JSON with Gson: its id, preview image and title.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenPromotion(
    @SerializedName("id")
    val id: String,
    @SerializedName("preview_image")
    val previewImage: String,
    @SerializedName("title")
    val title: String
)
