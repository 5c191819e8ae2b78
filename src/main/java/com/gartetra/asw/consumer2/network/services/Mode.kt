/*
 * A single-value enum that is written to a parcel by its constant name.
 */
package com.gartetra.asw.consumer2.network.services

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class Mode :Parcelable{
    /**
     * SerializedName changes only Gson's JSON form to "menu". writeToParcel and valueOf still use
     * MENU, so the JSON and parcel forms differ.
     */
    @SerializedName("menu")
    MENU;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : android.os.Parcelable.Creator<Mode> {
        override fun createFromParcel(parcel: Parcel): Mode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Mode?> {
            return arrayOfNulls(size)
        }
    }
}
