/*
 * Holds a user's loyalty card data from JSON, namely the card number, the points balance, whether
 * the card is digital and its status, and parcels these four values in a fixed order.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * pointsBalance is a String, not a number, so any arithmetic on it needs parsing first; a balance
 * such as "1200" is stored and parcelled as text.
 */
data class LoyaltyInformation(
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("pointsBalance")
    val pointsBalance: String? = null,
    @SerializedName("digitalCard")
    val digitalCard: Boolean? = null,
    @SerializedName("cardStatus")
    val cardStatus: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(LoyaltyInformation::class.java.classLoader) as String?,
        parcel.readValue(LoyaltyInformation::class.java.classLoader) as String?,
        parcel.readValue(LoyaltyInformation::class.java.classLoader) as Boolean?,
        parcel.readValue(LoyaltyInformation::class.java.classLoader) as String?
    )

    /**
     * digitalCard is the only Boolean among the four values; the three String? values must keep
     * this order to match the constructor's reads, since a swap would pass the casts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cardNumber)
        parcel.writeValue(pointsBalance)
        parcel.writeValue(digitalCard)
        parcel.writeValue(cardStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoyaltyInformation> {
        override fun createFromParcel(parcel: Parcel): LoyaltyInformation = LoyaltyInformation(parcel)
        override fun newArray(size: Int): Array<LoyaltyInformation?> = arrayOfNulls(size)
    }
}
