/*
 * Wraps the list of basic channel preferences under the JSON key preferences and parcels it as one
 * unit. Each element goes through BasicNotificationPreference's own parcel methods, so this layout
 * relies on that class keeping its field order.
 */
package com.gartetra.asw.consumer2.network.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasicNotificationPreferenceList(
    @SerializedName("preferences")
    val preferenceLists: List<BasicNotificationPreference>?
) : Parcelable {
    // The list is stored as a presence flag (0/1), then its size and the elements
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each call consumes exactly one element's fields from the shared parcel position, so
            // elements come back in the order they were written.
            BasicNotificationPreference.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * An empty list writes 1 then 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (preferenceLists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preferenceLists.size)
            for (preference in preferenceLists) {
                preference.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicNotificationPreferenceList> {
        override fun createFromParcel(parcel: Parcel): BasicNotificationPreferenceList {
            return BasicNotificationPreferenceList(parcel)
        }

        override fun newArray(size: Int): Array<BasicNotificationPreferenceList?> {
            return arrayOfNulls(size)
        }
    }
}
