/*
 * Carries the text fields of a promotion as Gson reads them from JSON: code, title, description,
 * type, and start and end dates. The object can be parcelled. The dates stay the raw strings the
 * JSON holds, and nothing here parses them.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("promotionType")
    val promotionType: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Promotion::class.java.classLoader) as String?,
        parcel.readValue(Promotion::class.java.classLoader) as String?,
        parcel.readValue(Promotion::class.java.classLoader) as String?,
        parcel.readValue(Promotion::class.java.classLoader) as String?,
        parcel.readValue(Promotion::class.java.classLoader) as String?,
        parcel.readValue(Promotion::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All six fields are String?, so a write order that differs from the read order casts
        // without error and puts values in the wrong fields, for example endDate and startDate
        // trading places.
        parcel.writeValue(code)
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeValue(promotionType)
        parcel.writeValue(endDate)
        parcel.writeValue(startDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion = Promotion(parcel)
        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
