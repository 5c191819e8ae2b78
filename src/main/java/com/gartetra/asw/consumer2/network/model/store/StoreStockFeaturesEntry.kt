/*
 * Holds one feature of a store as a string key and a string value from JSON, parcelled as two
 * tagged values in key then value order.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStockFeaturesEntry(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StoreStockFeaturesEntry::class.java.classLoader) as String?,
        parcel.readValue(StoreStockFeaturesEntry::class.java.classLoader) as String?
    )

    /**
     * Order matters because both values are String?, so swapping these two writes would not fail a
     * cast but would silently exchange key and value on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(key)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreStockFeaturesEntry> {
        override fun createFromParcel(parcel: Parcel): StoreStockFeaturesEntry = StoreStockFeaturesEntry(parcel)
        override fun newArray(size: Int): Array<StoreStockFeaturesEntry?> = arrayOfNulls(size)
    }
}
