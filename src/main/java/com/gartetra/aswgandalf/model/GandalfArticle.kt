/*
 * Gson-mapped article record whose properties are all nullable, so any key absent from the JSON
 * leaves that property null.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfArticle(
    @SerializedName("categoryText") val categoryText: String?,
    @SerializedName("imageUrls") val imageUrls: GandalfThumbnail?,
    @SerializedName("text") val text: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("excerpt") val excerpt: String?
)
