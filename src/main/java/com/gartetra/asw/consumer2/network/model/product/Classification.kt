/*
 * Groups a classification's code and name with its list of Feature entries, all parsed from JSON,
 * and makes the group parcelable. The three fields are written and read in the same order. Each
 * Feature in the list is written through its own writeToParcel and rebuilt through Feature's
 * CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Classification(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("features")
    val features: List<Feature>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Classification::class.java.classLoader) as String?,
        parcel.readValue(Classification::class.java.classLoader) as String?,
        parcel.readValue(Classification::class.java.classLoader) as List<Feature>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        // A null list reads back as null, and an empty list reads back as an empty ArrayList.
        parcel.writeValue(features)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Classification> {
        override fun createFromParcel(parcel: Parcel): Classification = Classification(parcel)
        override fun newArray(size: Int): Array<Classification?> = arrayOfNulls(size)
    }
}
