/*
 * Holds one variant category parsed from JSON by Gson and passes it between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must use the same field order: code,
 * hasImage, name, priority. Each nullable Boolean or Int is written as a presence flag (1 or 0),
 * followed by its value only when the flag is 1.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantCategory(
    @SerializedName("code") val code: String?,
    @SerializedName("hasImage") val hasImage: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("priority") val priority: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantCategory> = Creator()
    }

    class Creator : Parcelable.Creator<VariantCategory> {
        override fun createFromParcel(parcel: Parcel): VariantCategory {
            return VariantCategory(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }
        override fun newArray(size: Int): Array<VariantCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A null hasImage writes only 0, true writes 1 then 1, and false writes 1 then 0, so the
        // reader can restore all three states.
        hasImage?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(name)
        priority?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }
}
