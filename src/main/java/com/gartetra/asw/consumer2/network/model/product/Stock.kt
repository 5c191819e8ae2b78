/*
 * Holds a stock count and a stock status from JSON and parcels both.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Stock(
    @SerializedName("stockLevel")
    val stockLevel: Long? = null,
    @SerializedName("stockLevelStatus")
    val stockLevelStatus: StockLevelStatus? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Stock::class.java.classLoader) as Long?,
        parcel.readValue(Stock::class.java.classLoader) as StockLevelStatus?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // stockLevel is Long?, so a count such as 12 is written and read back as a Long.
        parcel.writeValue(stockLevel)
        // The status is an enum that is not Parcelable, so writeValue stores it through Java
        // serialization, which every Kotlin enum supports. Null stays null.
        parcel.writeValue(stockLevelStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Stock> {
        override fun createFromParcel(parcel: Parcel): Stock = Stock(parcel)
        override fun newArray(size: Int): Array<Stock?> = arrayOfNulls(size)
    }
}
