/*
 * Carries three text fields parsed from JSON under title, message and description and makes them
 * parcelable. The Parcel constructor reads the values in exactly the order writeToParcel writes
 * them: title, message, description.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so a JSON object missing any of these keys still
 * deserializes, with that property left null.
 */
data class DeliveryInfo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(DeliveryInfo::class.java.classLoader) as String?,
        parcel.readValue(DeliveryInfo::class.java.classLoader) as String?,
        parcel.readValue(DeliveryInfo::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(message)
        parcel.writeValue(description)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo = DeliveryInfo(parcel)
        override fun newArray(size: Int): Array<DeliveryInfo?> = arrayOfNulls(size)
    }
}
