/*
 * Gson model pairing a banner image with its link target.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBanner(
    @SerializedName("media") val media: GandalfImage,
    @SerializedName("urlLink") val urlLink: String
)
