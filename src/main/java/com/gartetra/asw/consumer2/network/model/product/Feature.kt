/*
 * Holds a feature's code and name from JSON and makes them parcelable; writeToParcel writes code
 * then name, and the Parcel constructor reads them in that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Feature::class.java.classLoader) as String?,
        parcel.readValue(Feature::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Classification's feature list relies on this CREATOR to rebuild its Feature elements from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature = Feature(parcel)
        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
