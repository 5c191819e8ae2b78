/*
 * Carries the result of a cart change decoded from JSON: the affected entry, two quantity counts
 * and a status code with its message. All five fields are parcelled through writeValue in one
 * fixed order.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.google.gson.annotations.SerializedName

data class CartModification(
    @SerializedName("entry")
    val entry: OrderEntry? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("quantityAdded")
    val quantityAdded: Int? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("statusMessage")
    val statusMessage: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CartModification::class.java.classLoader) as OrderEntry?,
        parcel.readValue(CartModification::class.java.classLoader) as Int?,
        parcel.readValue(CartModification::class.java.classLoader) as Int?,
        parcel.readValue(CartModification::class.java.classLoader) as String?,
        parcel.readValue(CartModification::class.java.classLoader) as String?
    )

    /**
     * quantity and quantityAdded are adjacent Ints, and statusCode and statusMessage are adjacent
     * Strings. The casts cannot tell either pair apart, so writing them in a different order from
     * the constructor would swap their values without an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entry)
        parcel.writeValue(quantity)
        parcel.writeValue(quantityAdded)
        parcel.writeValue(statusCode)
        parcel.writeValue(statusMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartModification> {
        override fun createFromParcel(parcel: Parcel): CartModification = CartModification(parcel)
        override fun newArray(size: Int): Array<CartModification?> = arrayOfNulls(size)
    }
}
