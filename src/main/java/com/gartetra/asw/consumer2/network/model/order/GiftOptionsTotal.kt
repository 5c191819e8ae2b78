/*
 * Wraps one nullable Price read from the optionsTotalPrice key and lets it cross a Parcel. The
 * Price is stored with writeValue and read back using this class's loader, so that readValue can
 * resolve the Price class.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class GiftOptionsTotal(
    @SerializedName("optionsTotalPrice")
    val optionsTotalPrice: Price? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(GiftOptionsTotal::class.java.classLoader) as Price?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(optionsTotalPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftOptionsTotal> {
        override fun createFromParcel(parcel: Parcel): GiftOptionsTotal = GiftOptionsTotal(parcel)
        override fun newArray(size: Int): Array<GiftOptionsTotal?> = arrayOfNulls(size)
    }
}
