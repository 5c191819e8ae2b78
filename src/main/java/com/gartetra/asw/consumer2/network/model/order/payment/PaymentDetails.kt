/*
 * Wraps the single defaultPayment flag from JSON and makes it parcelable; the Parcel constructor
 * reads back the one value writeToParcel writes.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName("defaultPayment")
    val defaultPayment: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PaymentDetails::class.java.classLoader) as Boolean?
    )

    /**
     * writeValue keeps null and false apart, because it records a null tag instead of a boolean
     * when the flag is absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(defaultPayment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails = PaymentDetails(parcel)
        override fun newArray(size: Int): Array<PaymentDetails?> = arrayOfNulls(size)
    }
}
