/*
 * Lists the two voucher availability states, which Gson maps from the JSON strings on each
 * constant, and parcels a state as its enum name.
 */
package com.gartetra.asw.consumer2.network.model.voucher

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class LoyaltyVoucherStatus : Parcelable {
    @SerializedName("Available")
    AVAILABLE,
    @SerializedName("NotAvailable")
    NOT_AVAILABLE
    ;
    companion object CREATOR : Parcelable.Creator<LoyaltyVoucherStatus> {
        override fun createFromParcel(parcel: Parcel): LoyaltyVoucherStatus{
            // valueOf looks up the constant by its name, so this reads back what writeToParcel
            // writes rather than the JSON spelling.
            return LoyaltyVoucherStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoyaltyVoucherStatus?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

}
