package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Value of a composite (media) field: the uploaded image, or the video and its thumbnail.
 */
@Keep
data class CompositeData(
    @SerializedName("raw") val raw: RawData? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("video_thumbnail_url") val videoThumbnailUrl: String? = null,
)
