/*
 * Wraps a single Product read from the "product" JSON key so it can be handed between Android
 * components as a Parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInterestRelation(
    @SerializedName("product")
    val product: Product? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductInterestRelation::class.java.classLoader) as Product?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On read, readValue resolves classes with the class loader given in the constructor. A
        // null product reads back as null.
        parcel.writeValue(product)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductInterestRelation> {
        override fun createFromParcel(parcel: Parcel): ProductInterestRelation = ProductInterestRelation(parcel)
        override fun newArray(size: Int): Array<ProductInterestRelation?> = arrayOfNulls(size)
    }
}
