/*
 * Describes a group of products with age and order-quantity limits, a title and a warning message,
 * read from JSON and sent between Android components as a Parcelable. The two Int? fields are
 * written with a 0/1 presence flag, while the strings are written directly. The Parcel constructor
 * reads them back in the same order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestrictedProductGroup(

    @SerializedName("code")
    val code: String?,
    @SerializedName("maxAge")
    val maxAge: Int?,
    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Int?,
    @SerializedName("minAge")
    val minAge: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("warningMessage")
    val warningMessage: String?

): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (maxAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAge)
        }
        if (maxOrderQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxOrderQuantity)
        }
        // minAge is declared as a String, so it is parcelled as a string and not with the Int
        // flag.
        parcel.writeString(minAge)
        parcel.writeString(title)
        parcel.writeString(warningMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestrictedProductGroup> {
        override fun createFromParcel(parcel: Parcel): RestrictedProductGroup {
            return RestrictedProductGroup(parcel)
        }

        override fun newArray(size: Int): Array<RestrictedProductGroup?> {
            return arrayOfNulls(size)
        }
    }
}
