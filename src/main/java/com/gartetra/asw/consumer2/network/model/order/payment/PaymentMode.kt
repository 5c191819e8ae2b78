/*
 * Holds one payment mode parsed from JSON as code, name, description and logo, and makes it
 * parcelable. writeToParcel writes the four strings in declaration order and the Parcel
 * constructor reads them back in that order. Because every field is a String, an order mismatch
 * would not throw; it would only put values in the wrong properties.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Null defaults let Gson build an instance through the generated no-argument constructor when keys
 * are missing.
 */
data class PaymentMode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo")
    val logo: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PaymentMode::class.java.classLoader) as String?,
        parcel.readValue(PaymentMode::class.java.classLoader) as String?,
        parcel.readValue(PaymentMode::class.java.classLoader) as String?,
        parcel.readValue(PaymentMode::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(description)
        parcel.writeValue(logo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel): PaymentMode = PaymentMode(parcel)
        override fun newArray(size: Int): Array<PaymentMode?> = arrayOfNulls(size)
    }
}
