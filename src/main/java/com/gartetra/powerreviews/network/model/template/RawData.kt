package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An uploaded image as the media host returned it.
 */
@Keep
data class RawData(
    @SerializedName("height") val height: Int? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("public_id") val publicId: String? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("url") val url: String? = null,
)
