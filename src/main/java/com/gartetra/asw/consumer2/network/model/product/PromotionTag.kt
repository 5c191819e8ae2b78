/*
 * Wraps a single nullable label from JSON and parcels it as one string. writeString and readString
 * carry null as well, so no presence flag is needed.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionTag(
    @SerializedName("label")
    val label: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionTag> {
        override fun createFromParcel(parcel: Parcel): PromotionTag {
            return PromotionTag(parcel)
        }

        /**
         * The framework calls this when it unparcels arrays of tags, and every slot starts null.
         */
        override fun newArray(size: Int): Array<PromotionTag?> {
            return arrayOfNulls(size)
        }
    }
}
