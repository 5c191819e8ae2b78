/*
 * Wraps the list of CRM segments for a user, mapped from JSON by Gson and parcelled as one list
 * value.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CrmInformation(
    @SerializedName("crmSegments")
    val crmSegments: List<CrmSegment>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CrmInformation::class.java.classLoader) as List<CrmSegment>?
    )

    /**
     * The list is written with writeValue, so each CrmSegment element is nested through its own
     * writeToParcel. It reads back as a list whose element type the cast does not check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(crmSegments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CrmInformation> {
        override fun createFromParcel(parcel: Parcel): CrmInformation = CrmInformation(parcel)
        override fun newArray(size: Int): Array<CrmInformation?> = arrayOfNulls(size)
    }
}
