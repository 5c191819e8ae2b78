/*
 * Wraps the orderEntries JSON list of OrderEntry items, which is nullable and defaults to null,
 * and makes it Parcelable. Each element writes itself through OrderEntry.writeToParcel inside this
 * parcel and is rebuilt by readValue using this class's loader.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderEntries(
    @SerializedName("orderEntries")
    val orderEntries: List<OrderEntry>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(OrderEntries::class.java.classLoader) as List<OrderEntry>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(orderEntries)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderEntries> {
        override fun createFromParcel(parcel: Parcel): OrderEntries = OrderEntries(parcel)
        override fun newArray(size: Int): Array<OrderEntries?> = arrayOfNulls(size)
    }
}
