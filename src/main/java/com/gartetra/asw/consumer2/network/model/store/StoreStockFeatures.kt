/*
 * Wraps a list of key and value feature entries under the JSON key entry, and parcels that list as
 * a single value so it round-trips with the Parcel constructor.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStockFeatures(
    @SerializedName("entry")
    val entry: List<StoreStockFeaturesEntry>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StoreStockFeatures::class.java.classLoader) as List<StoreStockFeaturesEntry>?
    )

    /**
     * A null list and an empty list stay distinct: null is written as a null tag, while an empty
     * list is written with a length of zero and reads back empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entry)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreStockFeatures> {
        override fun createFromParcel(parcel: Parcel): StoreStockFeatures = StoreStockFeatures(parcel)
        override fun newArray(size: Int): Array<StoreStockFeatures?> = arrayOfNulls(size)
    }
}
