/*
 * Holds a loyalty voucher's currency, dates, number, status and amount, and flattens it into an
 * Android Parcel and back. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must keep the same field order. CREATOR is what the platform calls to rebuild
 * instances, and the currency goes through its own parcel code.
 */
package com.gartetra.asw.consumer2.network.model.voucher

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.Currency

data class LoyaltyVoucher(
    @SerializedName("currency")
    val currency: Currency?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("loyaltyNumber")
    val loyaltyNumber: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("value")
    val value: Double?
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        // Strings need no presence flag, because writeString stores null directly and readString
        // returns it.
        parcel.writeString(expirationDate)
        parcel.writeString(loyaltyNumber)
        parcel.writeString(startDate)
        parcel.writeString(status)
        // The Double needs a presence flag because writeDouble cannot hold null, so a value of
        // 12.5 is written as 1 then 12.5, and null is written as just 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyVoucher> {
        override fun createFromParcel(parcel: Parcel): LoyaltyVoucher {
            return LoyaltyVoucher(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
