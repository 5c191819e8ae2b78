/*
 * Pairs an optional group code with an optional position and copies both through a Parcel. The
 * constructor reads the string and then the marker-guarded int in the same order that
 * writeToParcel writes them.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryModeGroup(
    @SerializedName("code")
    val code: String?,
    @SerializedName("position")
    val position: Int?
) : Parcelable {

    /**
     * A marker of 0 yields a null position without reading further. Any other marker reads the
     * next int, so position 0 survives as the pair 1, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        // Presence marker followed by the value when set
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryModeGroup> {
        override fun createFromParcel(parcel: Parcel): DeliveryModeGroup {
            return DeliveryModeGroup(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryModeGroup?> {
            return arrayOfNulls(size)
        }
    }
}
