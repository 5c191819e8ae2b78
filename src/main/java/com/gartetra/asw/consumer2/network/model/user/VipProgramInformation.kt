/*
 * Holds a user's VIP tier name with a points total and a tier threshold from JSON, and parcels the
 * three values in a fixed order.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipProgramInformation(
    @SerializedName("tierName")
    val tierName: String? = null,
    @SerializedName("totalSpentPoints")
    val totalSpentPoints: Long? = null,
    @SerializedName("tierThreshold")
    val tierThreshold: Long? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VipProgramInformation::class.java.classLoader) as String?,
        parcel.readValue(VipProgramInformation::class.java.classLoader) as Long?,
        parcel.readValue(VipProgramInformation::class.java.classLoader) as Long?
    )

    /**
     * The two counts are Long, so writeValue tags them as longs and they come back as Long; for
     * example, 1200 and 5000 read back unchanged, and no comparison between them is made here. The
     * two Long? values must keep this order, as a swap would not fail a cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tierName)
        parcel.writeValue(totalSpentPoints)
        parcel.writeValue(tierThreshold)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VipProgramInformation> {
        override fun createFromParcel(parcel: Parcel): VipProgramInformation = VipProgramInformation(parcel)
        override fun newArray(size: Int): Array<VipProgramInformation?> = arrayOfNulls(size)
    }
}
