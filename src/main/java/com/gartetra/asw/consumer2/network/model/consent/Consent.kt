/*
 * Records one consent's code, active flag, and given and withdrawn dates from JSON, with the dates
 * kept as strings, and parcels them in that order. ConsentTemplate embeds one as currentConsent.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * active is a var, so it can be changed in place. As a constructor property it still takes part in
 * equals, hashCode and copy.
 */
data class Consent(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("consentGivenDate")
    val consentGivenDate: String? = null,
    @SerializedName("consentWithdrawnDate")
    val consentWithdrawnDate: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Consent::class.java.classLoader) as String?,
        parcel.readValue(Consent::class.java.classLoader) as Boolean?,
        parcel.readValue(Consent::class.java.classLoader) as String?,
        parcel.readValue(Consent::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        // A null active is kept through the parcel, so an unknown state stays distinct from false.
        parcel.writeValue(active)
        parcel.writeValue(consentGivenDate)
        parcel.writeValue(consentWithdrawnDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent = Consent(parcel)
        override fun newArray(size: Int): Array<Consent?> = arrayOfNulls(size)
    }
}
