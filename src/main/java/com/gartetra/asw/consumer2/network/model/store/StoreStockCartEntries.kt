/*
 * Pairs a store with the cart entries it has stock for and a flag for whether all entries are
 * available, as read from JSON by Gson and passed around as a Parcelable. writeToParcel and the
 * Parcel constructor move the three properties in the same order.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStockCartEntries(
    @SerializedName("store")
    val store: StoreStock? = null,
    @SerializedName("entriesWithStock")
    val entriesWithStock: List<StockCartEntry>? = null,
    @SerializedName("allEntriesAvailable")
    val allEntriesAvailable: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StoreStockCartEntries::class.java.classLoader) as StoreStock?,
        parcel.readValue(StoreStockCartEntries::class.java.classLoader) as List<StockCartEntry>?,
        parcel.readValue(StoreStockCartEntries::class.java.classLoader) as Boolean?
    )

    /**
     * store is a StoreStock, so writing it nests that object's own writeToParcel output;
     * allEntriesAvailable is stored as given and is not recomputed from entriesWithStock.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(store)
        parcel.writeValue(entriesWithStock)
        parcel.writeValue(allEntriesAvailable)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreStockCartEntries> {
        override fun createFromParcel(parcel: Parcel): StoreStockCartEntries = StoreStockCartEntries(parcel)
        override fun newArray(size: Int): Array<StoreStockCartEntries?> = arrayOfNulls(size)
    }
}
