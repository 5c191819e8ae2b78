/*
 * Pairs an order entry with its Stock, both read by Gson, and parcels the two nested objects in
 * that order.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Stock
import com.google.gson.annotations.SerializedName

data class StockCartEntry(
    @SerializedName("entry")
    val entry: OrderEntry? = null,
    @SerializedName("stock")
    val stock: Stock? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StockCartEntry::class.java.classLoader) as OrderEntry?,
        parcel.readValue(StockCartEntry::class.java.classLoader) as Stock?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entry)
        // Stock goes through its own writeToParcel, which writes a Long and an enum. The reads use
        // this class's loader to resolve classes, and a null part comes back null.
        parcel.writeValue(stock)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StockCartEntry> {
        override fun createFromParcel(parcel: Parcel): StockCartEntry = StockCartEntry(parcel)
        override fun newArray(size: Int): Array<StockCartEntry?> = arrayOfNulls(size)
    }
}
