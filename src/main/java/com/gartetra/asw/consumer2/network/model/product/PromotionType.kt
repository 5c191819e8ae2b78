/*
 * Lists the promotion kinds that Gson maps from the FREE_GIFT and TRY_ME JSON strings, and parcels
 * each constant by its name.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PromotionType: Parcelable {
    @SerializedName("FREE_GIFT")
    FREE_GIFT,

    @SerializedName("TRY_ME")
    TRY_ME;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PromotionType> {
        override fun createFromParcel(parcel: Parcel): PromotionType {
            // The constant is rebuilt from its name, so a null string throws at the !! and an
            // unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromotionType?> {
            return arrayOfNulls(size)
        }
    }
}
