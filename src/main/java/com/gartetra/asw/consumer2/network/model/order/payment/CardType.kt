/*
 * Pairs a card type's code with its name as parsed from JSON and makes the pair parcelable;
 * writeToParcel writes code then name, and the Parcel constructor reads them in that order.
 */
package com.gartetra.asw.consumer2.network.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardType(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CardType::class.java.classLoader) as String?,
        parcel.readValue(CardType::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild instances; newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CardType> {
        override fun createFromParcel(parcel: Parcel): CardType = CardType(parcel)
        override fun newArray(size: Int): Array<CardType?> = arrayOfNulls(size)
    }
}
