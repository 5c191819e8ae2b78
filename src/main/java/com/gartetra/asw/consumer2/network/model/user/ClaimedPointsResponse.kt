/*
 * Holds the reply to a points claim, with two message strings and the number of points claimed,
 * read by Gson and passed on as a Parcelable.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClaimedPointsResponse(
    @SerializedName("responseMessage")
    val responseMessage: String? = null,
    @SerializedName("pointsClaimed")
    val pointsClaimed: Int? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ClaimedPointsResponse::class.java.classLoader) as String?,
        parcel.readValue(ClaimedPointsResponse::class.java.classLoader) as Int?,
        parcel.readValue(ClaimedPointsResponse::class.java.classLoader) as String?
    )

    /**
     * pointsClaimed is written as an Int, and readValue returns it as an Int again.
     * responseMessage and message are both String?, so reordering them would swap their contents
     * without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(responseMessage)
        parcel.writeValue(pointsClaimed)
        parcel.writeValue(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClaimedPointsResponse> {
        override fun createFromParcel(parcel: Parcel): ClaimedPointsResponse = ClaimedPointsResponse(parcel)
        override fun newArray(size: Int): Array<ClaimedPointsResponse?> = arrayOfNulls(size)
    }
}
