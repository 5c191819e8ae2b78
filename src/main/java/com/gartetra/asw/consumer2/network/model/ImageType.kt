/*
 * No @SerializedName, so Gson needs the exact names; JSON "primary" reads as null.
 */
package com.gartetra.asw.consumer2.network.model

enum class ImageType {
    PRIMARY,
    GALLERY
}
