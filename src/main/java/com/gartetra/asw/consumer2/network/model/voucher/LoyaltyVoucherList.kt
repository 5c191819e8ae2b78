/*
 * Wraps a nullable list of loyalty vouchers for Android Parcel transport. writeToParcel emits a
 * flag, the size and each voucher through LoyaltyVoucher's own writer, and the Parcel constructor
 * reads the same sequence back, so both must change together.
 */
package com.gartetra.asw.consumer2.network.model.voucher

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LoyaltyVoucherList(
    @SerializedName("loyaltyVouchers")
    val loyaltyVouchers: List<LoyaltyVoucher>?
): Parcelable {
    // List is stored as a presence flag, its size and then the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count drives the loop exactly, so for three vouchers the parcel holds 1, 3 and
            // then three voucher records, and the loop stops when index reaches 3.
            val count = parcel.readInt()
            val list = ArrayList<LoyaltyVoucher>(count)
            var index = 0
            while (index != count) {
                list.add(LoyaltyVoucher.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0, which keeps it distinct from an empty list, whose
        // record is 1 followed by 0.
        if (loyaltyVouchers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loyaltyVouchers.size)
            for (voucher in loyaltyVouchers) {
                voucher.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyVoucherList> {
        override fun createFromParcel(parcel: Parcel): LoyaltyVoucherList {
            return LoyaltyVoucherList(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyVoucherList?> {
            return arrayOfNulls(size)
        }
    }
}
