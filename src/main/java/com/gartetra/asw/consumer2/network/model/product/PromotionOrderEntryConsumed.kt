/*
 * Holds a promotion code together with an order entry number, a quantity and an adjusted unit
 * price read from JSON, and parcels the four values.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionOrderEntryConsumed(
    @SerializedName("adjustedUnitPrice")
    val adjustedUnitPrice: Double? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("orderEntryNumber")
    val orderEntryNumber: Int? = null,
    @SerializedName("quantity")
    val quantity: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PromotionOrderEntryConsumed::class.java.classLoader) as Double?,
        parcel.readValue(PromotionOrderEntryConsumed::class.java.classLoader) as String?,
        parcel.readValue(PromotionOrderEntryConsumed::class.java.classLoader) as Int?,
        parcel.readValue(PromotionOrderEntryConsumed::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Boxed Double and Int values are written with their type tag, so readValue returns a
        // Double or Integer that the constructor casts back. A null price or quantity stays null
        // rather than becoming zero.
        parcel.writeValue(adjustedUnitPrice)
        parcel.writeValue(code)
        // orderEntryNumber and quantity are both Int?, so swapping their order here against the
        // reads would exchange them without any cast failing.
        parcel.writeValue(orderEntryNumber)
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromotionOrderEntryConsumed> {
        override fun createFromParcel(parcel: Parcel): PromotionOrderEntryConsumed = PromotionOrderEntryConsumed(parcel)
        override fun newArray(size: Int): Array<PromotionOrderEntryConsumed?> = arrayOfNulls(size)
    }
}
