/*
 * Holds one consent template group as parsed by Gson from JSON fields of the same names, and turns
 * it into an Android Parcel and back. writeToParcel and Creator.createFromParcel must use the same
 * field order: description, id, name, the optional order, then parentGroupId.
 */
package com.gartetra.asw.consumer2.network.model.consent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentTemplateGroup(
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("order") val order: Int?,
    @SerializedName("parentGroupId") val parentGroupId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(id)
        out.writeString(name)
        // presence flag first, then the value when present
        if (order == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(order)
        }


        out.writeString(parentGroupId)
    }

    class Creator : Parcelable.Creator<ConsentTemplateGroup> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write order. For
         * order, the first readInt takes the flag and a second read happens only when the flag is
         * non-zero, so flag 1 followed by 7 gives order 7.
         */
        override fun createFromParcel(parcel: Parcel) =
            ConsentTemplateGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ConsentTemplateGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentTemplateGroup> = Creator()
    }
}
