/*
 * Pairs a date, given both as a raw string and as a formatted string, with a Stock value, all
 * parsed from JSON, and makes the pairing parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FutureStock(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("formattedDate")
    val formattedDate: String? = null,
    @SerializedName("stock")
    val stock: Stock? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(FutureStock::class.java.classLoader) as String?,
        parcel.readValue(FutureStock::class.java.classLoader) as String?,
        parcel.readValue(FutureStock::class.java.classLoader) as Stock?
    )

    /**
     * The fields are written in the order date, formattedDate, stock. The two dates share a type,
     * so only the matching order on both sides keeps them from being swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(date)
        parcel.writeValue(formattedDate)
        parcel.writeValue(stock)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FutureStock> {
        override fun createFromParcel(parcel: Parcel): FutureStock = FutureStock(parcel)
        override fun newArray(size: Int): Array<FutureStock?> = arrayOfNulls(size)
    }
}
