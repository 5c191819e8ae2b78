/*
 * Holds a store's opening schedule, read by Gson and parcelled field by field: code, name, a flag
 * for whether hours are defined, a service phone number and a list of weekday openings.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpeningSchedule(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("openingHoursDefined")
    val openingHoursDefined: Boolean? = null,
    @SerializedName("servicePhoneNumber")
    val servicePhoneNumber: String? = null,
    @SerializedName("weekDayOpeningList")
    val weekDayOpeningList: List<WeekdayOpening>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(OpeningSchedule::class.java.classLoader) as String?,
        parcel.readValue(OpeningSchedule::class.java.classLoader) as String?,
        parcel.readValue(OpeningSchedule::class.java.classLoader) as Boolean?,
        parcel.readValue(OpeningSchedule::class.java.classLoader) as String?,
        parcel.readValue(OpeningSchedule::class.java.classLoader) as List<WeekdayOpening>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        // openingHoursDefined is Boolean?, so a missing JSON value stays null after parcelling
        // instead of becoming false.
        parcel.writeValue(openingHoursDefined)
        parcel.writeValue(servicePhoneNumber)
        // The weekday list is written last as one value. Each element goes through Parcel's own
        // value handling and is read back with the class loader passed in the constructor.
        parcel.writeValue(weekDayOpeningList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OpeningSchedule> {
        override fun createFromParcel(parcel: Parcel): OpeningSchedule = OpeningSchedule(parcel)
        override fun newArray(size: Int): Array<OpeningSchedule?> = arrayOfNulls(size)
    }
}
