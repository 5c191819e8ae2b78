/*
 * Pairs a minimum and a maximum Price from JSON and parcels both as nested objects.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceRange(
    @SerializedName("maxPrice")
    val maxPrice: Price? = null,
    @SerializedName("minPrice")
    val minPrice: Price? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PriceRange::class.java.classLoader) as Price?,
        parcel.readValue(PriceRange::class.java.classLoader) as Price?
    )

    /**
     * Price is Parcelable, so writeValue stores its class name and its own writeToParcel output;
     * readValue needs the class loader passed in the constructor to find Price.CREATOR again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(maxPrice)
        parcel.writeValue(minPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange = PriceRange(parcel)
        override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
    }
}
