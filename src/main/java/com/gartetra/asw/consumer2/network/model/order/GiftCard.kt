/*
 * Holds one gift card's data from JSON: two Price amounts and six strings for card number, pin,
 * expiry, status, type and provider. Every field is nullable and defaults to null, so a partial
 * JSON object still parses. Parcelling writes the eight fields in declaration order, the Parcel
 * constructor reads them in that same order, and CREATOR exposes that constructor to Android.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class GiftCard(
    @SerializedName("balance")
    val balance: Price? = null,
    @SerializedName("appliedAmount")
    val appliedAmount: Price? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("pin")
    val pin: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("provider")
    val provider: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(GiftCard::class.java.classLoader) as Price?,
        parcel.readValue(GiftCard::class.java.classLoader) as Price?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?,
        parcel.readValue(GiftCard::class.java.classLoader) as String?
    )

    /**
     * The six String fields sit next to one another, so moving one of them here without the same
     * move in the constructor swaps values with no error. For example, pin could be read back into
     * cardNumber.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(balance)
        parcel.writeValue(appliedAmount)
        parcel.writeValue(cardNumber)
        parcel.writeValue(pin)
        parcel.writeValue(expiryDate)
        parcel.writeValue(status)
        parcel.writeValue(type)
        parcel.writeValue(provider)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(parcel: Parcel): GiftCard = GiftCard(parcel)
        override fun newArray(size: Int): Array<GiftCard?> = arrayOfNulls(size)
    }
}
