/*
 * Groups the ProductReference items under the "references" JSON key and parcels the list as one
 * value.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsReference(
    @SerializedName("references")
    val references: List<ProductReference>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductsReference::class.java.classLoader) as List<ProductReference>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each ProductReference inside is written by its own five-field writeToParcel. An empty
        // list reads back empty and a null list reads back null.
        parcel.writeValue(references)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductsReference> {
        override fun createFromParcel(parcel: Parcel): ProductsReference = ProductsReference(parcel)
        override fun newArray(size: Int): Array<ProductsReference?> = arrayOfNulls(size)
    }
}
