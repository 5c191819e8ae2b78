/*
 * Holds the Suggestion items under the "suggestions" JSON key and parcels the list as one value.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Suggestions::class.java.classLoader) as List<Suggestion>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Suggestion in the list is written by its own writeToParcel. An empty list reads
        // back empty and a null list reads back null.
        parcel.writeValue(suggestions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Suggestions> {
        override fun createFromParcel(parcel: Parcel): Suggestions = Suggestions(parcel)
        override fun newArray(size: Int): Array<Suggestions?> = arrayOfNulls(size)
    }
}
