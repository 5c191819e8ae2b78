/*
 * Response entry that Gson fills with nested accessory string lists and messages; its Parcelable
 * form keeps a null accessories list apart from an empty one by writing a flag first.
 */
package com.gartetra.swogo.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwogoModel (@SerializedName("accessories") val accessories: List<List<String>>? = null,
                       @SerializedName("messages") val messages: List<String>? = null) : Parcelable {

    /**
     * Reads the presence flag, then if it is not 0 the outer count and each inner list in turn;
     * messages comes last and reads back as null if it was written as null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.createStringArrayList() as List<String> },
            parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: [[a,b],[c]] writes 1, then 2, then the lists [a,b] and [c], while null writes
        // only 0.
        if (accessories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accessories.size)
            accessories.forEach { parcel.writeStringList(it) }
        }
        parcel.writeStringList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwogoModel> {
        override fun createFromParcel(parcel: Parcel): SwogoModel {
            return SwogoModel(parcel)
        }

        override fun newArray(size: Int): Array<SwogoModel?> {
            return arrayOfNulls(size)
        }
    }
}
