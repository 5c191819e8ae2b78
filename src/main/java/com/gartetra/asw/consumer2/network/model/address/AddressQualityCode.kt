/*
 * Lists the address verification states. Gson maps them from the JSON strings in SerializedName,
 * while parceling uses the Kotlin constant name instead.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class AddressQualityCode : Parcelable {
    @SerializedName("Unverified")
    UNVERIFIED,
    @SerializedName("Verified match")
    VERIFIED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal keeps parcels stable if the constants are
        // reordered; VERIFIED is written as "VERIFIED", not "Verified match".
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AddressQualityCode> {
        override fun createFromParcel(source: Parcel): AddressQualityCode {
            val name = source.readString()
            // A null string fails at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return AddressQualityCode.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<AddressQualityCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressQualityCode> = Creator()
    }
}
