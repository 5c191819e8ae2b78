/*
 * Groups order entries under one pickup location, given as a StoreStock, with a quantity, decoded
 * from JSON. Cart holds a list of these and parcels it with writeValue, which reaches this class's
 * writeToParcel on the way out and its CREATOR on the way back.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.google.gson.annotations.SerializedName

data class PickupOrderGroup(
    @SerializedName("deliveryPointOfService")
    val deliveryPointOfService: StoreStock? = null,
    @SerializedName("entries")
    val entries: List<OrderEntry>? = null,
    @SerializedName("quantity")
    val quantity: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PickupOrderGroup::class.java.classLoader) as StoreStock?,
        parcel.readValue(PickupOrderGroup::class.java.classLoader) as List<OrderEntry>?,
        parcel.readValue(PickupOrderGroup::class.java.classLoader) as Int?
    )

    /**
     * The three values have different types, so an order mismatch with the constructor fails with
     * a ClassCastException rather than passing silently, unless the swapped values are both null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(deliveryPointOfService)
        parcel.writeValue(entries)
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickupOrderGroup> {
        override fun createFromParcel(parcel: Parcel): PickupOrderGroup = PickupOrderGroup(parcel)
        override fun newArray(size: Int): Array<PickupOrderGroup?> = arrayOfNulls(size)
    }
}
