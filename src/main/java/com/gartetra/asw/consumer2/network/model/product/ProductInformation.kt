/*
 * Carries the key/value entries that Gson reads from the "entry" JSON array, and moves them
 * between Android components as a Parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInformation(
    @SerializedName("entry")
    val entry: List<ProductInformationEntry>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductInformation::class.java.classLoader) as List<ProductInformationEntry>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole list is one value, and each ProductInformationEntry in it is written through
        // its own writeToParcel. A null list reads back as null.
        parcel.writeValue(entry)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductInformation> {
        override fun createFromParcel(parcel: Parcel): ProductInformation = ProductInformation(parcel)
        override fun newArray(size: Int): Array<ProductInformation?> = arrayOfNulls(size)
    }
}
