/*
 * Pairs an appliedAmount Price with a GiftCard, both nullable and read by Gson. Parcelling nests
 * the card: writeValue calls GiftCard.writeToParcel inside this parcel, and readValue rebuilds the
 * card through GiftCard's CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class GiftCardTransaction(
    @SerializedName("appliedAmount")
    val appliedAmount: Price? = null,
    @SerializedName("giftCard")
    val giftCard: GiftCard? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(GiftCardTransaction::class.java.classLoader) as Price?,
        parcel.readValue(GiftCardTransaction::class.java.classLoader) as GiftCard?
    )

    /**
     * appliedAmount goes first and giftCard second, matching the two reads in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(appliedAmount)
        parcel.writeValue(giftCard)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCardTransaction> {
        override fun createFromParcel(parcel: Parcel): GiftCardTransaction = GiftCardTransaction(parcel)
        override fun newArray(size: Int): Array<GiftCardTransaction?> = arrayOfNulls(size)
    }
}
