/*
 * Carries a nullable list of key/value feature entries that Gson parses from JSON, and lets that
 * list cross a Parcel. writeToParcel writes a presence flag, then the count, then each entry.
 * Creator reads the same fields back in that order and hands each entry to
 * AddressFeaturesEntry.CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressFeatures(
    @SerializedName("entry")
    val entry: List<AddressFeaturesEntry>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 flag; an empty list writes 1 then 0 and reads back as an
        // empty list, not null.
        if (entry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entry.size)
            entry.forEach { entry ->
                entry.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<AddressFeatures> {
        override fun createFromParcel(source: Parcel): AddressFeatures {
            var hasEntry = false
            var entries: MutableList<AddressFeaturesEntry>? = null
            hasEntry = source.readInt() != 0

            if (hasEntry) {
                val entriesSize = source.readInt()
                entries = ArrayList(entriesSize)
                repeat(entriesSize) {
                    entries?.add(AddressFeaturesEntry.CREATOR.createFromParcel(source))
                }
            }
            return AddressFeatures(entries)
        }

        override fun newArray(size: Int): Array<AddressFeatures?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFeatures> = Creator()
    }
}
