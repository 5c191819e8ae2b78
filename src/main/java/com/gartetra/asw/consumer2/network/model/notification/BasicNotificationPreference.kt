/*
 * Holds one channel's on/off setting, filled by Gson from the serialized names and passed between
 * Android components as a Parcelable. The Parcel constructor must read fields in the same order
 * writeToParcel writes them: the channel string first, then the enabled flag and value.
 */
package com.gartetra.asw.consumer2.network.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasicNotificationPreference(
    @SerializedName("channel")
    val channel: String?,

    @SerializedName("enabled")
    val enabled: Boolean?
): Parcelable {
    // A nullable Boolean is stored as a presence flag (0/1) followed by its value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Example: enabled = true writes 1 then 1, while enabled = null writes only 0, so the reader
     * stops after the flag and yields null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeInt(if (enabled == null) 0 else 1)
        enabled?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicNotificationPreference> {
        override fun createFromParcel(parcel: Parcel): BasicNotificationPreference {
            return BasicNotificationPreference(parcel)
        }

        override fun newArray(size: Int): Array<BasicNotificationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
