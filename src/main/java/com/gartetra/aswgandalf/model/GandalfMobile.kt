/*
 * Wraps a single image stored under the JSON key mobile.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfMobile(
    @SerializedName("mobile") val mobile: GandalfImage
)
