/*
 * Wraps one nullable list of cart modifications read by Gson and makes it Parcelable. The list
 * goes through writeValue and comes back from readValue as a fresh list. The cast checks only that
 * the value is a List, not its element type, so an element of the wrong type fails only when it is
 * used.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.google.gson.annotations.SerializedName

data class CartModifications(
    @SerializedName("cartModifications")
    val cartModifications: List<CartModification>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CartModifications::class.java.classLoader) as List<CartModification>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cartModifications)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartModifications> {
        override fun createFromParcel(parcel: Parcel): CartModifications = CartModifications(parcel)
        override fun newArray(size: Int): Array<CartModifications?> = arrayOfNulls(size)
    }
}
