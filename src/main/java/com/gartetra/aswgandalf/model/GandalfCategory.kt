/*
 * Holds one category read by Gson from the JSON keys code, image, name and url, each declared
 * non-null.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfCategory(
    @SerializedName("code")
    val code: String,
    @SerializedName("image")
    val image: GandalfImage,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
