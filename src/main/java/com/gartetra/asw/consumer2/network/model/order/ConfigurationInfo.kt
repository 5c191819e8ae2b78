/*
 * Holds one configuration entry that Gson fills from the JSON keys named in @SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the five fields
 * in declaration order, and CREATOR.createFromParcel reads them back positionally in that same
 * order, so any added, removed or reordered field must change both places together.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigurationInfo(
        @SerializedName("configurationLabel")
    val configurationLabel: String? = null,
        @SerializedName("configurationValue")
    val configurationValue: String? = null,
        @SerializedName("configurationValues")
    val configurationValues: List<String>? = null,
        @SerializedName("configuratorType")
    val configuratorType: String? = null,
        @SerializedName("status")
    val status: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configurationLabel)
        parcel.writeString(configurationValue)
        // A null list survives the round trip: createStringArrayList in createFromParcel returns
        // null for it, and otherwise returns a new ArrayList.
        parcel.writeStringList(configurationValues)
        parcel.writeString(configuratorType)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigurationInfo> {
        override fun createFromParcel(parcel: Parcel): ConfigurationInfo {
            // The arguments are positional and must match the write order: label, value, values,
            // type, status.
            return ConfigurationInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigurationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
