/*
 * Holds a brand's code and name parsed from JSON and makes them parcelable; writeToParcel writes
 * code then name, and the Parcel constructor reads them in that order.
 */
package com.gartetra.asw.consumer2.network.model.page

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so Gson leaves either one null when its key is absent from the
 * JSON.
 */
data class Brand(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Brand::class.java.classLoader) as String?,
        parcel.readValue(Brand::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand = Brand(parcel)
        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
