/*
 * Holds one nullable key/value string pair from JSON and parcels it as two strings, key first.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressFeaturesEntry(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing key or value comes back as null.
        dest.writeString(key)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<AddressFeaturesEntry> {
        override fun createFromParcel(source: Parcel): AddressFeaturesEntry {
            // Arguments are evaluated left to right, so the first readString fills key and the
            // second fills value, matching the write order.
            return AddressFeaturesEntry(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<AddressFeaturesEntry?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFeaturesEntry> = Creator()
    }

}
