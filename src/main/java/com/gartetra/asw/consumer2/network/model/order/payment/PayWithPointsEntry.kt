/*
 * Holds one points option parsed from JSON: a number of points, its Price value, whether it is
 * selected and a Price discount, and makes it parcelable. The two Price fields go through
 * writeValue, so writing and reading them depends on Price being a type Parcel can write and on
 * this class's class loader finding it.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class PayWithPointsEntry(
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("value")
    val value: Price? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("discount")
    val discount: Price? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PayWithPointsEntry::class.java.classLoader) as Int?,
        parcel.readValue(PayWithPointsEntry::class.java.classLoader) as Price?,
        parcel.readValue(PayWithPointsEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(PayWithPointsEntry::class.java.classLoader) as Price?
    )

    /**
     * The order here (points, value, selected, discount) must match the reads in the Parcel
     * constructor; a missing points or selected value reads back as null rather than 0 or false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(points)
        parcel.writeValue(value)
        parcel.writeValue(selected)
        parcel.writeValue(discount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayWithPointsEntry> {
        override fun createFromParcel(parcel: Parcel): PayWithPointsEntry = PayWithPointsEntry(parcel)
        override fun newArray(size: Int): Array<PayWithPointsEntry?> = arrayOfNulls(size)
    }
}
