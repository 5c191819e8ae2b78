/*
 * Describes a consent template from JSON: id, name, description, version, owning group id, an
 * exposed flag and the current Consent. Parcelling writes the nested Consent through writeValue,
 * which calls Consent.writeToParcel inside this parcel. Reading finds Consent.CREATOR through this
 * class's class loader.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentTemplate(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("currentConsent")
    val currentConsent: Consent? = null,
    @SerializedName("exposed")
    val exposed: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ConsentTemplate::class.java.classLoader) as String?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as String?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as String?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as Int?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as String?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as Consent?,
        parcel.readValue(ConsentTemplate::class.java.classLoader) as Boolean?
    )

    /**
     * id, name and description are consecutive Strings, and groupId is a fourth String further on.
     * Reordering any of them here without the constructor would move values between fields without
     * an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(name)
        parcel.writeValue(description)
        parcel.writeValue(version)
        parcel.writeValue(groupId)
        // A null currentConsent is written as a null tag and read back as null, so no Consent is
        // built.
        parcel.writeValue(currentConsent)
        parcel.writeValue(exposed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsentTemplate> {
        override fun createFromParcel(parcel: Parcel): ConsentTemplate = ConsentTemplate(parcel)
        override fun newArray(size: Int): Array<ConsentTemplate?> = arrayOfNulls(size)
    }
}
