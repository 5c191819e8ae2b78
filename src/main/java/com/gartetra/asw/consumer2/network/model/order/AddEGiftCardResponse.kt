/*
 * Holds one JSON reply made of cart modifications, a resulting OrderEntry, an added quantity, and
 * a status code and message. Every field is nullable with a null default. Because every
 * constructor parameter has a default, Kotlin emits a no-argument constructor, so Gson leaves any
 * absent key as null. To pass the reply between Android components, writeToParcel flattens the
 * five fields with writeValue, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.google.gson.annotations.SerializedName

data class AddEGiftCardResponse(
    @SerializedName("cartModifications")
    val cartModifications: List<CartModification>? = null,
    @SerializedName("entry")
    val entry: OrderEntry? = null,
    @SerializedName("quantityAdded")
    val quantityAdded: Int? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("statusMessage")
    val statusMessage: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(AddEGiftCardResponse::class.java.classLoader) as List<CartModification>?,
        parcel.readValue(AddEGiftCardResponse::class.java.classLoader) as OrderEntry?,
        parcel.readValue(AddEGiftCardResponse::class.java.classLoader) as Int?,
        parcel.readValue(AddEGiftCardResponse::class.java.classLoader) as String?,
        parcel.readValue(AddEGiftCardResponse::class.java.classLoader) as String?
    )

    /**
     * Keep this order identical to the Parcel constructor. readValue sees no field names, so the
     * fifth value written here is the one cast to statusMessage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cartModifications)
        parcel.writeValue(entry)
        parcel.writeValue(quantityAdded)
        parcel.writeValue(statusCode)
        parcel.writeValue(statusMessage)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<AddEGiftCardResponse> {
        override fun createFromParcel(parcel: Parcel): AddEGiftCardResponse = AddEGiftCardResponse(parcel)
        override fun newArray(size: Int): Array<AddEGiftCardResponse?> = arrayOfNulls(size)
    }
}
