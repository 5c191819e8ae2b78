package com.gartetra.powerreviews.network.model.media

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A photo or video attached to a review.
 */
@Keep
data class MediaItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("caption") val caption: String? = null,
)
