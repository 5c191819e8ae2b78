/*
 * A Parcelable pair of nullable strings. A null written with writeString reads back as null.
 */
package com.gartetra.asw.consumer2.utils

import android.os.Parcel
import android.os.Parcelable

data class GenericKeyValueObject(val key: String?, val value: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericKeyValueObject> {
            // Reads the key first, then the value, matching the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = GenericKeyValueObject(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GenericKeyValueObject>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeString(value)
        }
    }

    override fun describeContents() = 0
}
