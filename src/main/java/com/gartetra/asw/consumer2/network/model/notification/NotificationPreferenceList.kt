/*
 * Wraps the list of full notification preferences under the JSON key preferences and parcels it as
 * one unit, handing each element to NotificationPreference's parcel methods.
 */
package com.gartetra.asw.consumer2.network.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPreferenceList(
    @SerializedName("preferences")
    val preferenceLists: List<NotificationPreference>?
) : Parcelable {
    // The list is stored as a presence flag (0/1), then its size and the elements
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each call moves the shared parcel position past one element, so elements return in
            // the order writeToParcel wrote them.
            NotificationPreference.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * A null list writes only the 0 flag, while an empty one writes 1 and size 0, which keeps the
     * two cases apart when read.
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

    companion object CREATOR : Parcelable.Creator<NotificationPreferenceList> {
        override fun createFromParcel(parcel: Parcel): NotificationPreferenceList {
            return NotificationPreferenceList(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPreferenceList?> {
            return arrayOfNulls(size)
        }
    }
}
