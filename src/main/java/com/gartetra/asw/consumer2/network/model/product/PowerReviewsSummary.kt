/*
 * Holds an average rating and a review count, with JSON keys mapped by Gson, and makes them
 * Parcelable by writing each value behind an int presence flag.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PowerReviewsSummary(
    @SerializedName("averageRating") val averageRating: Double? = null,
    @SerializedName("numberOfReviews") val numberOfReviews: Int? = null
) : Parcelable {

    /**
     * Each value first consumes its flag. The rating check uses == 0 and the count check uses !=
     * 0, but in both cases a nonzero flag is followed by the value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * The rating flag and double must come before the count flag and int, the order the
     * constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(averageRating)
        }

        if (numberOfReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfReviews)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PowerReviewsSummary> {
        override fun createFromParcel(parcel: Parcel): PowerReviewsSummary {
            return PowerReviewsSummary(parcel)
        }

        override fun newArray(size: Int): Array<PowerReviewsSummary?> {
            return arrayOfNulls(size)
        }
    }
}
