/*
 * Describes a link to a target Product, with its description, reference type, quantity and
 * preselected flag, as Gson parses them and Android components pass them around as a Parcelable.
 * Every field is optional, so a key missing from the JSON leaves that field null.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductReference(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("preselected")
    val preselected: Boolean? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("target")
    val target: Product? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductReference::class.java.classLoader) as String?,
        parcel.readValue(ProductReference::class.java.classLoader) as Boolean?,
        parcel.readValue(ProductReference::class.java.classLoader) as Int?,
        parcel.readValue(ProductReference::class.java.classLoader) as String?,
        parcel.readValue(ProductReference::class.java.classLoader) as Product?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The five values go out in constructor order: description, preselected, quantity,
        // referenceType, target. Moving one here without moving its read makes the matching cast
        // fail, for instance a Boolean read where an Int? is expected.
        parcel.writeValue(description)
        parcel.writeValue(preselected)
        parcel.writeValue(quantity)
        parcel.writeValue(referenceType)
        parcel.writeValue(target)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductReference> {
        override fun createFromParcel(parcel: Parcel): ProductReference = ProductReference(parcel)
        override fun newArray(size: Int): Array<ProductReference?> = arrayOfNulls(size)
    }
}
