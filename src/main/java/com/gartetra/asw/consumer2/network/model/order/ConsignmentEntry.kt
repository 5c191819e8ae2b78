/*
 * Pairs an OrderEntry with two nullable counts, quantity and shippedQuantity, as read by Gson, and
 * lets the pair cross a Parcel. writeValue stores the nested OrderEntry by calling OrderEntry's
 * own writeToParcel. readValue rebuilds it through OrderEntry's CREATOR, which it finds using this
 * class's loader.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsignmentEntry(
    @SerializedName("orderEntry")
    val orderEntry: OrderEntry? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("shippedQuantity")
    val shippedQuantity: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ConsignmentEntry::class.java.classLoader) as OrderEntry?,
        parcel.readValue(ConsignmentEntry::class.java.classLoader) as Int?,
        parcel.readValue(ConsignmentEntry::class.java.classLoader) as Int?
    )

    /**
     * Each Int? count is boxed separately, so a null quantity is read back as null rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(orderEntry)
        parcel.writeValue(quantity)
        parcel.writeValue(shippedQuantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsignmentEntry> {
        override fun createFromParcel(parcel: Parcel): ConsignmentEntry = ConsignmentEntry(parcel)
        override fun newArray(size: Int): Array<ConsignmentEntry?> = arrayOfNulls(size)
    }
}
