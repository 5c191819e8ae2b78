/*
 * Holds the data for a product badge (hex colour strings, an optional image, headline, label and
 * priority), with JSON keys mapped by Gson, and passes it between Android components as a
 * Parcelable. Strings are written directly, while the image and the priority each follow a 0/1
 * presence flag. The Parcel constructor reads everything back in write order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource

data class ProductBadge(
    @SerializedName("backgroundColorHexCode") val backgroundColorHexCode: String?,
    @SerializedName("image") val image: ImageResource?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("textColorHexCode") val textColorHexCode: String?,
    @SerializedName("priority") val priority: Int? = null
) : Parcelable {

    /**
     * Read order: background colour, image flag and image, headline, label, text colour, then the
     * priority flag and value. For example, a badge with only priority = 2 reads null, 0, null,
     * null, null, 1, 2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImageResource.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColorHexCode)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(headline)
        parcel.writeString(label)
        parcel.writeString(textColorHexCode)
        // This branch tests for non-null first, unlike the image check, but it writes the same
        // bytes: 1 then the value, or just 0.
        if (priority != null) {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBadge> {
        override fun createFromParcel(parcel: Parcel): ProductBadge {
            return ProductBadge(parcel)
        }

        override fun newArray(size: Int): Array<ProductBadge?> {
            return arrayOfNulls(size)
        }
    }
}
