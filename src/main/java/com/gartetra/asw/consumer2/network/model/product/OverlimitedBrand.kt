/*
 * Holds a brand name and the largest quantity allowed for it, with JSON keys mapped by Gson, and
 * can be passed between Android components as a Parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverlimitedBrand(
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("maxAllowedQuantity") val maxAllowedQuantity: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Writes the name as a plain string and the quantity behind a 0/1 flag, so a null quantity
     * differs from 0. The Parcel constructor reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        if (maxAllowedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAllowedQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlimitedBrand> {
        override fun createFromParcel(parcel: Parcel): OverlimitedBrand {
            return OverlimitedBrand(parcel)
        }

        override fun newArray(size: Int): Array<OverlimitedBrand?> {
            return arrayOfNulls(size)
        }
    }

}
