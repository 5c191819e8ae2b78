/*
 * Gson reads JSON "thumbnail" as THUMBNAIL; an unlisted string reads as null.
 */
package com.gartetra.asw.consumer2.network.model

import com.google.gson.annotations.SerializedName

enum class ImageFormat {
    @SerializedName("product")
    PRODUCT,
    @SerializedName("thumbnail")
    THUMBNAIL,
    @SerializedName("zoom")
    ZOOM
}
