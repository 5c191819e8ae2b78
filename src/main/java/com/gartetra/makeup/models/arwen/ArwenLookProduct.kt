/*
 * Gson model holding a title, an id and a localization key.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenLookProduct(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("localization_key")
    val localizationKeys: String
)
