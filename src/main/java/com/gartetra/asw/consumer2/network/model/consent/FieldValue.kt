/*
 * A label and name pair from JSON that can be parceled as two strings in a fixed order. Either
 * string may be null.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FieldValue(
    @SerializedName("label") val label: String?,
    @SerializedName("name") val name: String?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<FieldValue> {
        /**
         * Reads label first, then name, matching writeToParcel. Swapping either side would
         * exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel) =
            FieldValue(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FieldValue?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldValue> = Creator()
    }
}
