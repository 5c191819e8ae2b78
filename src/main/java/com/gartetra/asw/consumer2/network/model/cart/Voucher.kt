/*
 * Describes a voucher decoded from JSON: identifying strings, the applied Price, a plain Double
 * value and a free shipping flag. Cart keeps a list of these in appliedVouchers, and parcelling
 * that list calls this class's writeToParcel for each element.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("voucherCode")
    val voucherCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("appliedValue")
    val appliedValue: Price? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("freeShipping")
    val freeShipping: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Voucher::class.java.classLoader) as String?,
        parcel.readValue(Voucher::class.java.classLoader) as String?,
        parcel.readValue(Voucher::class.java.classLoader) as String?,
        parcel.readValue(Voucher::class.java.classLoader) as String?,
        parcel.readValue(Voucher::class.java.classLoader) as Price?,
        parcel.readValue(Voucher::class.java.classLoader) as Double?,
        parcel.readValue(Voucher::class.java.classLoader) as Boolean?
    )

    /**
     * The four String fields lead in a fixed sequence that the constructor's four String reads
     * mirror. code and voucherCode in particular look the same to the casts, so only this listing
     * keeps them apart.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(voucherCode)
        parcel.writeValue(name)
        parcel.writeValue(description)
        parcel.writeValue(appliedValue)
        // value is written as a boxed Double, so null survives the round trip. It is separate from
        // appliedValue, which is a Price.
        parcel.writeValue(value)
        parcel.writeValue(freeShipping)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher = Voucher(parcel)
        override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
    }
}
