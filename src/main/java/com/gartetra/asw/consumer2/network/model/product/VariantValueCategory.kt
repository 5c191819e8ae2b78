/*
 * Holds a variant value category with a code, a name and a sequence number from JSON, and parcels
 * the three fields in order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantValueCategory(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sequence")
    val sequence: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VariantValueCategory::class.java.classLoader) as String?,
        parcel.readValue(VariantValueCategory::class.java.classLoader) as String?,
        parcel.readValue(VariantValueCategory::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        // sequence is the only Int? and goes last, so moving it before a string would make the
        // String? cast throw on read. A missing sequence stays null, not zero.
        parcel.writeValue(sequence)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VariantValueCategory> {
        override fun createFromParcel(parcel: Parcel): VariantValueCategory = VariantValueCategory(parcel)
        override fun newArray(size: Int): Array<VariantValueCategory?> = arrayOfNulls(size)
    }
}
