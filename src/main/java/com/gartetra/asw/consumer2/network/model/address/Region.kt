package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// generated-model
data class Region(
    @SerializedName("isocode")
    val isocode: String? = null,
    @SerializedName("isocodeShort")
    val isocodeShort: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("countryIso")
    val countryIso: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Region::class.java.classLoader) as String?,
        parcel.readValue(Region::class.java.classLoader) as String?,
        parcel.readValue(Region::class.java.classLoader) as String?,
        parcel.readValue(Region::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isocode)
        parcel.writeValue(isocodeShort)
        parcel.writeValue(name)
        parcel.writeValue(countryIso)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region = Region(parcel)
        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }
}
