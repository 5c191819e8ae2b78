/*
 * Models a query that may nest another Query, plus its value and URL, parsed from JSON and
 * parcelable. Writing recurses through the nested chain, and each level is led by a 0/1 flag.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("query")
    val query: Query?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("url")
    val url: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Query.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            query.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Query> {
        override fun createFromParcel(parcel: Parcel): Query {
            return Query(parcel)
        }

        override fun newArray(size: Int): Array<Query?> {
            return arrayOfNulls(size)
        }
    }
}
