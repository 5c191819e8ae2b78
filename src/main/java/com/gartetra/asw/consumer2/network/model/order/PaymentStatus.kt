/*
 * Lists the payment states of an order, and each state is parcelled by its constant name and
 * restored with valueOf.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

enum class PaymentStatus: Parcelable {
    NOTPAID,
    REJECTED,
    PARTPAID,
    REFUND_POSSIBLE,
    MANUAL_REFUND_PENDING,
    PAID;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            // A name that is not one of the six constants makes valueOf throw
            // IllegalArgumentException, and a null string fails at !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
