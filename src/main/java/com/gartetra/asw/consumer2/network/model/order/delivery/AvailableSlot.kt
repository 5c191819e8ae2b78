/*
 * Holds one delivery slot parsed from JSON (slotId, date, time, available) and carries it between
 * Android components in a Parcel. writeToParcel writes the four fields in declaration order and
 * the Parcel constructor reads them back in that same order, so adding or moving a field means
 * changing both sides together.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin adds a no-argument constructor and Gson leaves any
 * missing key as null.
 */
data class AvailableSlot(
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("available")
    val available: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(AvailableSlot::class.java.classLoader) as String?,
        parcel.readValue(AvailableSlot::class.java.classLoader) as String?,
        parcel.readValue(AvailableSlot::class.java.classLoader) as String?,
        parcel.readValue(AvailableSlot::class.java.classLoader) as Boolean?
    )

    /**
     * Each writeValue stores a type tag before the value; that tag is how readValue restores null
     * for an absent field and a boxed Boolean for available.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slotId)
        parcel.writeValue(date)
        parcel.writeValue(time)
        parcel.writeValue(available)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvailableSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableSlot = AvailableSlot(parcel)
        override fun newArray(size: Int): Array<AvailableSlot?> = arrayOfNulls(size)
    }
}
