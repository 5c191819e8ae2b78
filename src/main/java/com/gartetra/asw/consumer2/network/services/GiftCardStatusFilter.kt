/*
 * A one-value enum, ACTIVE, written to a parcel by its name so it can travel in a Bundle or Intent
 * and be restored with valueOf.
 */
package com.gartetra.asw.consumer2.network.services

import android.os.Parcel
import android.os.Parcelable

enum class GiftCardStatusFilter : Parcelable {
    ACTIVE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<GiftCardStatusFilter> {
        /**
         * Throws if the parcel holds null or a name the enum does not have.
         */
        override fun createFromParcel(parcel: Parcel): GiftCardStatusFilter =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out GiftCardStatusFilter?> = arrayOfNulls(size)
    }
}
