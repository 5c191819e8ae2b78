/*
 * Describes one image from JSON: url, alt text, gallery position and the enums format and
 * imageType, which Gson maps from strings. It is Parcelable, writing the five values in
 * declaration order and reading them back in the Parcel constructor.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageResource(
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("format")
    val format: ImageFormat? = null,
    @SerializedName("galleryIndex")
    val galleryIndex: Int? = null,
    @SerializedName("imageType")
    val imageType: ImageType? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ImageResource::class.java.classLoader) as String?,
        parcel.readValue(ImageResource::class.java.classLoader) as ImageFormat?,
        parcel.readValue(ImageResource::class.java.classLoader) as Int?,
        parcel.readValue(ImageResource::class.java.classLoader) as ImageType?,
        parcel.readValue(ImageResource::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(altText)
        // Enum values have no dedicated Parcel type, so writeValue stores them as Serializable and
        // readValue deserialises them back to the same constant.
        parcel.writeValue(format)
        parcel.writeValue(galleryIndex)
        parcel.writeValue(imageType)
        parcel.writeValue(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageResource> {
        override fun createFromParcel(parcel: Parcel): ImageResource = ImageResource(parcel)
        /**
         * arrayOfNulls fills the new array with nulls for Parcel to populate.
         */
        override fun newArray(size: Int): Array<ImageResource?> = arrayOfNulls(size)
    }
}
