/*
 * Groups the points entries with the available and selected point totals, parsed from JSON, and
 * makes the group parcelable. The entries list goes through writeValue, which writes each
 * PayWithPointsEntry through its own writeToParcel; on reading, each entry is rebuilt through that
 * class's CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayWithPointsPaymentMode(
    @SerializedName("entries")
    val entries: List<PayWithPointsEntry>? = null,
    @SerializedName("availablePoints")
    val availablePoints: Int? = null,
    @SerializedName("selectedPoints")
    val selectedPoints: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PayWithPointsPaymentMode::class.java.classLoader) as List<PayWithPointsEntry>?,
        parcel.readValue(PayWithPointsPaymentMode::class.java.classLoader) as Int?,
        parcel.readValue(PayWithPointsPaymentMode::class.java.classLoader) as Int?
    )

    /**
     * readValue returns the list as an ArrayList, and a null entries value reads back as null
     * rather than an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entries)
        parcel.writeValue(availablePoints)
        parcel.writeValue(selectedPoints)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayWithPointsPaymentMode> {
        override fun createFromParcel(parcel: Parcel): PayWithPointsPaymentMode = PayWithPointsPaymentMode(parcel)
        override fun newArray(size: Int): Array<PayWithPointsPaymentMode?> = arrayOfNulls(size)
    }
}
