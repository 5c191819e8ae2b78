/*
 * Holds one sort option from JSON, its code, display name and selected flag, and parcels the three
 * values so the option can be put in a Bundle or Intent.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortType(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("selected")
    val selected: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(SortType::class.java.classLoader) as String?,
        parcel.readValue(SortType::class.java.classLoader) as String?,
        parcel.readValue(SortType::class.java.classLoader) as Boolean?
    )

    /**
     * selected is a nullable Boolean, so writeValue keeps three states apart: true, false and
     * null, which the constructor's Boolean? cast reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortType> {
        override fun createFromParcel(parcel: Parcel): SortType = SortType(parcel)
        override fun newArray(size: Int): Array<SortType?> = arrayOfNulls(size)
    }
}
