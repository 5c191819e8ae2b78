/*
 * Describes the hours of one day as Gson reads them from JSON: the day, whether it is closed,
 * opening and closing times, and date strings. It is Parcelable, and writeToParcel writes the
 * seven properties in the order the Parcel constructor reads them.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeekdayOpening(
    @SerializedName("weekDay")
    val weekDay: String? = null,
    @SerializedName("closed")
    val closed: Boolean? = null,
    @SerializedName("openingTime")
    val openingTime: Time? = null,
    @SerializedName("closingTime")
    val closingTime: Time? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("formattedDate")
    val formattedDate: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(WeekdayOpening::class.java.classLoader) as String?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as Boolean?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as Time?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as Time?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as String?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as String?,
        parcel.readValue(WeekdayOpening::class.java.classLoader) as String?
    )

    /**
     * closed and the two Time values are independent nullable properties, so a closed day may
     * still carry times, and nothing here checks them against each other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(weekDay)
        parcel.writeValue(closed)
        // Both Time values go through writeValue, so Time must be a type writeValue can marshal.
        // Opening must come before closing to match the constructor's reads: both cast to Time?,
        // so a swap would not fail.
        parcel.writeValue(openingTime)
        parcel.writeValue(closingTime)
        parcel.writeValue(date)
        parcel.writeValue(formattedDate)
        parcel.writeValue(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WeekdayOpening> {
        override fun createFromParcel(parcel: Parcel): WeekdayOpening = WeekdayOpening(parcel)
        override fun newArray(size: Int): Array<WeekdayOpening?> = arrayOfNulls(size)
    }
}
