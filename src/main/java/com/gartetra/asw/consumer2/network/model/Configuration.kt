/*
 * Key, value and description strings read from JSON that can also travel in a Parcel. All three
 * are written and read back in the same order (key, value, description), and null strings come
 * back as null.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<Configuration> {
        override fun createFromParcel(source: Parcel): Configuration = Configuration(
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Configuration> = Creator()
    }
}
