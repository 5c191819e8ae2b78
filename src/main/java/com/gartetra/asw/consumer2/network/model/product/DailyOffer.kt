/*
 * Holds a daily offer's end date, start date and title as strings from JSON and makes them
 * parcelable. The dates stay as the raw JSON strings; nothing here parses them.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyOffer(
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(DailyOffer::class.java.classLoader) as String?,
        parcel.readValue(DailyOffer::class.java.classLoader) as String?,
        parcel.readValue(DailyOffer::class.java.classLoader) as String?
    )

    /**
     * endDate is written before startDate to match the read order in the Parcel constructor; since
     * both are strings, reversing only one side would swap the two dates without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(endDate)
        parcel.writeValue(startDate)
        parcel.writeValue(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DailyOffer> {
        override fun createFromParcel(parcel: Parcel): DailyOffer = DailyOffer(parcel)
        override fun newArray(size: Int): Array<DailyOffer?> = arrayOfNulls(size)
    }
}
