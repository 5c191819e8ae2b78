/*
 * Holds one error entry inside ApiError, with type, reason, message and subject as nullable
 * strings from JSON, parcelled in that order.
 */
package com.gartetra.asw.consumer2.network.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorItem(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subject")
    val subject: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ErrorItem::class.java.classLoader) as String?,
        parcel.readValue(ErrorItem::class.java.classLoader) as String?,
        parcel.readValue(ErrorItem::class.java.classLoader) as String?,
        parcel.readValue(ErrorItem::class.java.classLoader) as String?
    )

    /**
     * All four fields are Strings, so the constructor must read them in exactly this sequence. For
     * example, writing reason before type while reading type first would put the reason text into
     * type with no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeValue(reason)
        parcel.writeValue(message)
        parcel.writeValue(subject)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorItem> {
        override fun createFromParcel(parcel: Parcel): ErrorItem = ErrorItem(parcel)
        override fun newArray(size: Int): Array<ErrorItem?> = arrayOfNulls(size)
    }
}
