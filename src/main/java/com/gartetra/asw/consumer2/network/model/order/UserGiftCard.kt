/*
 * Holds the gift cards parsed from the giftCards JSON key and lets the holder travel inside an
 * Android Parcel, with writeToParcel writing the one field and the Parcel constructor reading it
 * back.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserGiftCard(
    @SerializedName("giftCards")
    val giftCards: List<GiftCard>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(UserGiftCard::class.java.classLoader) as List<GiftCard>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the list as a List and writes each element with its own tag, so a null
        // list reads back as null and an empty one as an empty list.
        parcel.writeValue(giftCards)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserGiftCard> {
        override fun createFromParcel(parcel: Parcel): UserGiftCard = UserGiftCard(parcel)
        override fun newArray(size: Int): Array<UserGiftCard?> = arrayOfNulls(size)
    }
}
