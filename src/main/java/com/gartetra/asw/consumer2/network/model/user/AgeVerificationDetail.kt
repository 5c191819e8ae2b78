/*
 * Holds two nullable flags about a user's age check, filled by Gson from JSON and parcelled as two
 * tagged Boolean values.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AgeVerificationDetail(
    @SerializedName("ageVerified")
    val ageVerified: Boolean? = null,
    @SerializedName("blocked")
    val blocked: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(AgeVerificationDetail::class.java.classLoader) as Boolean?,
        parcel.readValue(AgeVerificationDetail::class.java.classLoader) as Boolean?
    )

    /**
     * Null, true and false all survive the round trip, so a flag missing from the JSON reads back
     * as null rather than false. Both values are Boolean?, so their order here and in the
     * constructor must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ageVerified)
        parcel.writeValue(blocked)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AgeVerificationDetail> {
        override fun createFromParcel(parcel: Parcel): AgeVerificationDetail = AgeVerificationDetail(parcel)
        override fun newArray(size: Int): Array<AgeVerificationDetail?> = arrayOfNulls(size)
    }
}
