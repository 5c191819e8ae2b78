/*
 * Wraps Gson's consentTemplateGroups array and parcels it as a presence flag, a count, and then
 * each group written by its own writeToParcel. createFromParcel reads the same sequence back
 * through ConsentTemplateGroup.CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentTemplateGroupList(
    @SerializedName("consentTemplateGroups") val consentTemplateGroups: List<ConsentTemplateGroup>?
) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means a null list, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after the round trip.
        if (consentTemplateGroups == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(consentTemplateGroups.size)
            // Elements are written back to back with no separators, so each one must read exactly
            // what it wrote or every later element is misread.
            consentTemplateGroups.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    class Creator : Parcelable.Creator<ConsentTemplateGroupList> {
        override fun createFromParcel(parcel: Parcel) =
            ConsentTemplateGroupList(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.run {
                        val size = readInt()
                        // Reads exactly size groups in order. Two groups stored as flag 1 and
                        // count 2 come back as a two-element list.
                        MutableList(size) {
                            ConsentTemplateGroup.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            )


        override fun newArray(size: Int): Array<ConsentTemplateGroupList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentTemplateGroupList> = Creator()
    }
}
