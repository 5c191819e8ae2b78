/*
 * Postal-code check result that Gson fills from JSON and that can be passed in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckPostalCodeResponse(
    @SerializedName("fallbackDeliveryMethod")
    val fallbackDeliveryMethod: String?,
    @SerializedName("isAvailable")
    val isAvailable: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fallbackDeliveryMethod)
        // A nullable Boolean becomes a presence int (0 for null) and then 1 or 0 for the value, so
        // true is written as 1,1, false as 1,0 and null as a single 0.
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isAvailable) 1 else 0))
        }
    }

    class Creator : Parcelable.Creator<CheckPostalCodeResponse> {
        override fun createFromParcel(source: Parcel): CheckPostalCodeResponse =
            CheckPostalCodeResponse(source.readString(), source.readInt().let {
                // The second int is read only when the presence flag is non-zero, matching the
                // write side.
                if (it == 0) null else (source.readInt() != 0)
            })

        override fun newArray(size: Int): Array<CheckPostalCodeResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckPostalCodeResponse> = Creator()
    }
}
