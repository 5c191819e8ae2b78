/*
 * Wraps an optional list of ConfigurationInfo for Gson under the key "configurationInfos" and
 * parcels it by hand. The layout is a presence flag, then an element count, then each element's
 * own five-field record. createFromParcel reads the same sequence and hands each record to
 * ConfigurationInfo.CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigurationInfos(
        @SerializedName("configurationInfos")
    val configurationInfos: List<ConfigurationInfo>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val configurationInfos = this.configurationInfos
        // A leading 0/1 marks whether the list is null
        if (configurationInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is needed because records are written back to back with no separators,
            // e.g. two entries give 1, 2, record, record.
            parcel.writeInt(configurationInfos.size)
            for (info in configurationInfos) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigurationInfos> {
        override fun createFromParcel(parcel: Parcel): ConfigurationInfos {
            val list: ArrayList<ConfigurationInfo>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // With a count of 0 the loop body never runs.
                while (i != size) {
                    list.add(ConfigurationInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ConfigurationInfos(list)
        }

        override fun newArray(size: Int): Array<ConfigurationInfos?> {
            return arrayOfNulls(size)
        }
    }
}
