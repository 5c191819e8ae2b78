/*
 * Holds a media item parsed from JSON as its alt text, code, MIME type and URL, and lets it travel
 * inside a Parcel. writeToParcel and the Parcel constructor handle the four strings in one fixed
 * order, so each value returns to its own property only while both sides keep that order.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaWs(
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("mime")
    val mime: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(MediaWs::class.java.classLoader) as String?,
        parcel.readValue(MediaWs::class.java.classLoader) as String?,
        parcel.readValue(MediaWs::class.java.classLoader) as String?,
        parcel.readValue(MediaWs::class.java.classLoader) as String?
    )

    /**
     * Swapping two writes here would not fail at runtime, since all four values are strings; the
     * properties would silently trade values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(altText)
        parcel.writeValue(code)
        parcel.writeValue(mime)
        parcel.writeValue(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaWs> {
        override fun createFromParcel(parcel: Parcel): MediaWs = MediaWs(parcel)
        override fun newArray(size: Int): Array<MediaWs?> = arrayOfNulls(size)
    }
}
