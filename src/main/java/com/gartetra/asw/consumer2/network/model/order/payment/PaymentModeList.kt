/*
 * Wraps the list of payment modes parsed from paymentModes and makes it parcelable, writing the
 * list with writeValue and reading it back with readValue.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentModeList(
    @SerializedName("paymentModes")
    val paymentModes: List<PaymentMode>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PaymentModeList::class.java.classLoader) as List<PaymentMode>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each PaymentMode in the list is written through its own writeToParcel and restored
        // through its CREATOR, which is found with this class's class loader.
        parcel.writeValue(paymentModes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentModeList> {
        override fun createFromParcel(parcel: Parcel): PaymentModeList = PaymentModeList(parcel)
        override fun newArray(size: Int): Array<PaymentModeList?> = arrayOfNulls(size)
    }
}
