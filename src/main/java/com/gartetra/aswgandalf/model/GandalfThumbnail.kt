/*
 * Gson wrapper that maps the JSON key "thumbnail" to a single string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfThumbnail(
    @SerializedName("thumbnail")
    val thumbnail: String
)
