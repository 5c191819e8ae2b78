/*
 * Describes an image and its URLs. Because every parameter has a default, Kotlin emits a
 * no-argument constructor, so Gson leaves omitted keys null.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfImage(
    @SerializedName("code") val code: String? = null,
    @SerializedName("mime") val mime: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null
)
