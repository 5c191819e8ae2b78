/*
 * Holds a latitude and longitude from JSON as nullable Doubles and parcels them; a point with one
 * missing coordinate keeps that one null through both Gson and the Parcel round trip.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoPoint(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(GeoPoint::class.java.classLoader) as Double?,
        parcel.readValue(GeoPoint::class.java.classLoader) as Double?
    )

    /**
     * Latitude first, longitude second, matching the Parcel constructor, so 52.1 and 4.3 come back
     * in place rather than swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(parcel: Parcel): GeoPoint = GeoPoint(parcel)
        override fun newArray(size: Int): Array<GeoPoint?> = arrayOfNulls(size)
    }
}
