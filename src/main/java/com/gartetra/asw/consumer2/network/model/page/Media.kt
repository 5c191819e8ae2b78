/*
 * Holds an image URL and its alt text from JSON and makes them parcelable, writing url then
 * altText and reading them back in the same order.
 */
package com.gartetra.asw.consumer2.network.model.page

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("altText")
    val altText: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Media::class.java.classLoader) as String?,
        parcel.readValue(Media::class.java.classLoader) as String?
    )

    /**
     * Both values are strings, so swapping these two writes would still read back without error,
     * but with url and altText exchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(url)
        parcel.writeValue(altText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = Media(parcel)
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
