/*
 * Carries a currency read from JSON, Gson filling each nullable property from its @SerializedName
 * key, and passes it between Android components as a Parcelable: writeToParcel writes the four
 * values, CREATOR rebuilds the object through the Parcel constructor.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("isocode")
    val isocode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("active")
    val active: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Currency::class.java.classLoader) as String?,
        parcel.readValue(Currency::class.java.classLoader) as String?,
        parcel.readValue(Currency::class.java.classLoader) as String?,
        parcel.readValue(Currency::class.java.classLoader) as Boolean?
    )

    /**
     * Order must match the Parcel constructor; writeValue stores a type tag before each value, so
     * a null field reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isocode)
        parcel.writeValue(name)
        parcel.writeValue(symbol)
        parcel.writeValue(active)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency = Currency(parcel)
        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }
}
