/*
 * Holds a code, name and value triple from JSON, all strings and nullable, and can be parcelled:
 * writeToParcel writes them in declaration order and the Parcel constructor, reached through
 * CREATOR, reads them back the same way.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureType(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(FeatureType::class.java.classLoader) as String?,
        parcel.readValue(FeatureType::class.java.classLoader) as String?,
        parcel.readValue(FeatureType::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<FeatureType> {
        override fun createFromParcel(parcel: Parcel): FeatureType = FeatureType(parcel)
        override fun newArray(size: Int): Array<FeatureType?> = arrayOfNulls(size)
    }
}
