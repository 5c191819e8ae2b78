/*
 * Wraps one suggestion string from the "value" JSON key and parcels it as a single nullable value.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestion(
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Suggestion::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only one value is written, so the constructor's single read takes exactly that value
        // back. Null stays null.
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion = Suggestion(parcel)
        override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
    }
}
