/*
 * Holds one channel's preference with an enabled switch, a text value and a visibility switch,
 * filled by Gson from the serialized names and carried between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them: channel,
 * enabled, value, visible.
 */
package com.gartetra.asw.consumer2.network.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPreference(
    @SerializedName("channel")
    val channel: String?,

    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("visible")
    val visible: Boolean?
): Parcelable {
    // A nullable Boolean is stored as a presence flag (0/1) followed by its value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Each Boolean takes one int when null and two when set, so enabled = false with visible =
     * null writes channel, 1, 0, value, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeInt(if (enabled == null) 0 else 1)
        enabled?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(value)
        parcel.writeInt(if (visible == null) 0 else 1)
        visible?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationPreference> {
        override fun createFromParcel(parcel: Parcel): NotificationPreference {
            return NotificationPreference(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
