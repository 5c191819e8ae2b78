/*
 * Holds a display label with a name and an optional image URL, and can be written to and read from
 * a Parcel.
 */
package com.gartetra.asw.consumer2.forms.models

import android.os.Parcel
import android.os.Parcelable

class Label(
    val imageUrl: String? = null,
    val label: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the label text, leaving out the name and the image URL.
     */
    override fun toString(): String {
        return label
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written in the order createFromParcel reads them; only imageUrl may be
        // null, because the other two are read back with !!.
        out.writeString(imageUrl)
        out.writeString(label)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel.readString(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
