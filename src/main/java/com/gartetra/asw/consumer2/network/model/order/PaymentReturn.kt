/*
 * Holds the result of a payment call as a single optional Status and can be parcelled to hand the
 * outcome to another component. The outer object writes a presence flag and, if the flag is set,
 * delegates to the nested Status enum, which parcels itself by constant name.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentReturn (

    @SerializedName("status") val status: Status? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentReturn> {
        override fun createFromParcel(parcel: Parcel): PaymentReturn {
            // Status.createFromParcel runs only when the flag is nonzero, so it reads a name
            // string only where writeToParcel wrote one.
            return PaymentReturn(if (parcel.readInt()==0){null} else {Status.createFromParcel(parcel)})
        }

        override fun newArray(size: Int): Array<PaymentReturn?> {
            return arrayOfNulls(size)
        }
    }

    enum class Status : Parcelable {
        SUCCESS,
        ERROR,
        FAILURE,
        ABORT,
        DECLINED;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The constant's name is written rather than its ordinal, so reading depends on names
            // matching and not on declaration order.
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // !! throws if the string read is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }

    }

}
