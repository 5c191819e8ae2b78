/*
 * Holds the user's privacy policy state and marketing consent as Gson reads them from JSON. It
 * parcels the five properties in one fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * privacyUpdateRequired is stored as received and is not computed by comparing
 * privacyPolicyVersion with acceptedPrivacyPolicyVersion; both versions are kept as plain strings.
 */
data class CustomerAgreements(
    @SerializedName("privacyPolicyVersion")
    val privacyPolicyVersion: String? = null,
    @SerializedName("acceptedPrivacyPolicyVersion")
    val acceptedPrivacyPolicyVersion: String? = null,
    @SerializedName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = null,
    @SerializedName("privacyUpdateRequired")
    val privacyUpdateRequired: Boolean? = null,
    @SerializedName("marketingInfo")
    val marketingInfo: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CustomerAgreements::class.java.classLoader) as String?,
        parcel.readValue(CustomerAgreements::class.java.classLoader) as String?,
        parcel.readValue(CustomerAgreements::class.java.classLoader) as String?,
        parcel.readValue(CustomerAgreements::class.java.classLoader) as Boolean?,
        parcel.readValue(CustomerAgreements::class.java.classLoader) as Boolean?
    )

    /**
     * The first three writes are all String?, so their order has to match the constructor exactly;
     * a swap would pass the casts and move, for example, the URL into a version field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(privacyPolicyVersion)
        parcel.writeValue(acceptedPrivacyPolicyVersion)
        parcel.writeValue(privacyPolicyUrl)
        parcel.writeValue(privacyUpdateRequired)
        parcel.writeValue(marketingInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerAgreements> {
        override fun createFromParcel(parcel: Parcel): CustomerAgreements = CustomerAgreements(parcel)
        override fun newArray(size: Int): Array<CustomerAgreements?> = arrayOfNulls(size)
    }
}
