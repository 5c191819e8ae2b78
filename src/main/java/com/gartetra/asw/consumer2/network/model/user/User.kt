/*
 * Represents a user's profile as Gson maps it from JSON, including contact data, flags and nested
 * loyalty, VIP, CRM and age check objects. Every property is nullable with a null default, so
 * missing JSON keys stay null. writeToParcel and the Parcel constructor carry all nineteen
 * properties in one matching order. Each nested object is written through writeValue, so its own
 * Parcelable code runs inside this one.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Currency
import com.gartetra.asw.consumer2.network.model.address.Address
import com.google.gson.annotations.SerializedName

/**
 * Eleven String? properties come first, so any reordering among them must be made in both
 * writeToParcel and the Parcel constructor, because the casts cannot catch a swap.
 */
data class User(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("titleCode")
    val titleCode: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("displayUid")
    val displayUid: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("loyalty")
    val loyalty: Boolean? = null,
    @SerializedName("ageVerified")
    val ageVerified: Boolean? = null,
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("defaultAddress")
    val defaultAddress: Address? = null,
    @SerializedName("loyaltyInformation")
    val loyaltyInformation: LoyaltyInformation? = null,
    @SerializedName("vipProgramInformation")
    val vipProgramInformation: VipProgramInformation? = null,
    @SerializedName("crmInformation")
    val crmInformation: CrmInformation? = null,
    @SerializedName("ageVerificationDetails")
    val ageVerificationDetails: AgeVerificationDetail? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as String?,
        parcel.readValue(User::class.java.classLoader) as Boolean?,
        parcel.readValue(User::class.java.classLoader) as Boolean?,
        parcel.readValue(User::class.java.classLoader) as Currency?,
        parcel.readValue(User::class.java.classLoader) as Address?,
        parcel.readValue(User::class.java.classLoader) as LoyaltyInformation?,
        parcel.readValue(User::class.java.classLoader) as VipProgramInformation?,
        parcel.readValue(User::class.java.classLoader) as CrmInformation?,
        parcel.readValue(User::class.java.classLoader) as AgeVerificationDetail?
    )

    /**
     * Writes the nineteen values in declaration order. Adding a property means adding one write
     * here and one read at the same position in the Parcel constructor; otherwise every later
     * value shifts and a cast may fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(uid)
        parcel.writeValue(name)
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
        parcel.writeValue(titleCode)
        parcel.writeValue(customerId)
        parcel.writeValue(displayUid)
        parcel.writeValue(email)
        parcel.writeValue(dateOfBirth)
        parcel.writeValue(phone)
        parcel.writeValue(mobileNumber)
        // loyalty and ageVerified are top-level flags kept apart from loyaltyInformation and
        // ageVerificationDetails. Nothing here keeps a flag in step with its nested object, so,
        // for example, ageVerified can be true while ageVerificationDetails is null.
        parcel.writeValue(loyalty)
        parcel.writeValue(ageVerified)
        // Currency and Address must be types writeValue can marshal, or this call throws when the
        // user is parcelled.
        parcel.writeValue(currency)
        parcel.writeValue(defaultAddress)
        parcel.writeValue(loyaltyInformation)
        parcel.writeValue(vipProgramInformation)
        parcel.writeValue(crmInformation)
        parcel.writeValue(ageVerificationDetails)
    }

    override fun describeContents(): Int = 0

    /**
     * Kotlin turns the named companion into the static CREATOR field Android looks for.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
