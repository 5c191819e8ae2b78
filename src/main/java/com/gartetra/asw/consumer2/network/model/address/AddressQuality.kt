/*
 * Holds an optional quality code and an optional manual-skip flag, and parcels both so that a null
 * survives the round trip. Each field is written as a 0/1 presence flag, followed by its value
 * only when present. Creator reads the flags and values in exactly that order, so both methods
 * must change together.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressQuality(
    @SerializedName("addressQualityCode")
    val qualityCode: AddressQualityCode? = null,
    @SerializedName("manualSkipVerification")
    val manualSkipVerification: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (qualityCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            qualityCode.writeToParcel(dest, flags)
        }
        if (manualSkipVerification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints to keep three states: null writes 0, false writes 1 then
            // 0, and true writes 1 then 1.
            dest.writeInt(if (manualSkipVerification) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AddressQuality> {
        override fun createFromParcel(source: Parcel): AddressQuality {
            var hasQualityCode: Boolean
            var hasManualSkipVerification: Boolean
            var qualityCode: AddressQualityCode? = null
            var manualSkipVerification: Boolean? = null
            hasQualityCode = source.readInt() != 0
            if (hasQualityCode) {
                // The code's own data follows its flag, so it must be read before the second flag.
                qualityCode = AddressQualityCode.CREATOR.createFromParcel(source)
            }
            hasManualSkipVerification = source.readInt() != 0
            if (hasManualSkipVerification) {
                manualSkipVerification = source.readInt() != 0
            }
            return AddressQuality(qualityCode, manualSkipVerification)
        }

        override fun newArray(size: Int): Array<AddressQuality?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressQuality> = Creator()
    }
}
