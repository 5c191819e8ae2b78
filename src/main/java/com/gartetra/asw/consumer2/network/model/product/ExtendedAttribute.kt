/*
 * Holds one extra attribute as a code, a name and a string value from JSON, and makes it
 * parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable with null defaults, so Gson produces an instance even when the
 * JSON leaves out any of the keys.
 */
data class ExtendedAttribute(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ExtendedAttribute::class.java.classLoader) as String?,
        parcel.readValue(ExtendedAttribute::class.java.classLoader) as String?,
        parcel.readValue(ExtendedAttribute::class.java.classLoader) as String?
    )

    /**
     * The write order (code, name, value) must stay matched with the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtendedAttribute> {
        override fun createFromParcel(parcel: Parcel): ExtendedAttribute = ExtendedAttribute(parcel)
        override fun newArray(size: Int): Array<ExtendedAttribute?> = arrayOfNulls(size)
    }
}
