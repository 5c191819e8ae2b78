/*
 * Holds a brand's code, name and url as three nullable strings from JSON and parcels them in that
 * order. NavigationTab groups lists of these in a map.
 */
package com.gartetra.asw.consumer2.network.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandData(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(BrandData::class.java.classLoader) as String?,
        parcel.readValue(BrandData::class.java.classLoader) as String?,
        parcel.readValue(BrandData::class.java.classLoader) as String?
    )

    /**
     * All three values are Strings, so each stays in its own field only while the constructor
     * reads them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrandData> {
        override fun createFromParcel(parcel: Parcel): BrandData = BrandData(parcel)
        override fun newArray(size: Int): Array<BrandData?> = arrayOfNulls(size)
    }
}
