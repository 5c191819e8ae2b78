package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

/**
 * The address check's verdict: use the address as given, review the suggestions, or reject it.
 */
enum class SuggestionDecision : Parcelable {
    ACCEPT,
    REVIEW,
    REJECT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuggestionDecision> {
        override fun createFromParcel(parcel: Parcel): SuggestionDecision = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SuggestionDecision?> = arrayOfNulls(size)
    }
}
