/*
 * Error payload that Gson fills from the "error" and "timestamp" JSON keys, and that can also be
 * passed between Android components as a Parcelable.
 */
package com.gartetra.swogo.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwogoError (@SerializedName("error") val error: String? = null,
                       @SerializedName("timestamp") val timestamp: Long = -1) : Parcelable {

    /**
     * Reads the string before the long, matching writeToParcel; a null error survives the round
     * trip because writeString and readString carry null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwogoError> {
        override fun createFromParcel(parcel: Parcel): SwogoError {
            return SwogoError(parcel)
        }

        override fun newArray(size: Int): Array<SwogoError?> {
            return arrayOfNulls(size)
        }
    }
}
