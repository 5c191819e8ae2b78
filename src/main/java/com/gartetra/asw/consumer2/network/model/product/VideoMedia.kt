/*
 * Holds a video's code, url, alt text and thumbnail strings as read by Gson, and parcels the four
 * of them in that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoMedia(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VideoMedia::class.java.classLoader) as String?,
        parcel.readValue(VideoMedia::class.java.classLoader) as String?,
        parcel.readValue(VideoMedia::class.java.classLoader) as String?,
        parcel.readValue(VideoMedia::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All four fields are String?, so an order mismatch between these writes and the
        // constructor's reads throws nothing. It just moves, say, url into code.
        parcel.writeValue(code)
        parcel.writeValue(url)
        parcel.writeValue(altText)
        parcel.writeValue(thumbnail)
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoMedia> {
        override fun createFromParcel(parcel: Parcel): VideoMedia = VideoMedia(parcel)
        override fun newArray(size: Int): Array<VideoMedia?> = arrayOfNulls(size)
    }
}
