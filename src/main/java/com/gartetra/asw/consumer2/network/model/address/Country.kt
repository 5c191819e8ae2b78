/*
 * Holds a country's ISO code and name, read from JSON through the SerializedName keys, and passes
 * it between Android components as a Parcelable by writing and reading both strings in one fixed
 * order.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("isocode")
    val isoCode: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Country::class.java.classLoader) as String?,
        parcel.readValue(Country::class.java.classLoader) as String?
    )

    /**
     * isoCode must go first and name second, as in the constructor; both are Strings, so swapping
     * one side would exchange them with no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isoCode)
        parcel.writeValue(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = Country(parcel)
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
