/*
 * Holds one shipped box of an order, filled from JSON through the Gson field names and passed
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same order: box number, contents, then four strings. The nullable Int and the list are each
 * preceded by a 0/1 presence flag, so null survives the round trip. Each content entry is written
 * and read by PackageContent's own parcel methods, so that class's layout sits nested inside this
 * one.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Package (

    @SerializedName("boxNumber") val boxNumber: Int? = null,
    @SerializedName("contents") val contents: List<PackageContent>? = null,
    @SerializedName("packageNumber") val packageNumber: String? = null,
    @SerializedName("shipDate") val shipDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("trackingUrl") val trackingUrl: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (boxNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boxNumber)
        }

        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many entries to read; two
            // items write 1, 2, then each item's fields.
            parcel.writeInt(contents.size)
            contents.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(packageNumber)
        parcel.writeString(shipDate)
        parcel.writeString(status)
        parcel.writeString(trackingUrl)
    }

    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {

            val box = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            var contentCollection: ArrayList<PackageContent>? = null
            if (parcel.readInt() != 0) {
                contentCollection = arrayListOf<PackageContent>().apply {
                    val count = parcel.readInt()
                    // When count is 0 the range 0..-1 is empty, so an empty list comes back as an
                    // empty list rather than null.
                    for (i in 0..count - 1) {
                        this.add(PackageContent.createFromParcel(parcel))
                    }
                }
            }

            // The four readString calls run left to right in argument order, matching
            // packageNumber, shipDate, status and trackingUrl as they were written.
            return Package(box, contentCollection, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }
}
