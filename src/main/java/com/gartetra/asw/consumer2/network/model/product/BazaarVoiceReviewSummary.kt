/*
 * Holds a review summary from JSON, an average rating and a review count, and makes it parcelable;
 * the rating is written before the count and read back in that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BazaarVoiceReviewSummary(
    @SerializedName("averageRating")
    val averageRating: Double? = null,
    @SerializedName("numberOfReviews")
    val numberOfReviews: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(BazaarVoiceReviewSummary::class.java.classLoader) as Double?,
        parcel.readValue(BazaarVoiceReviewSummary::class.java.classLoader) as Int?
    )

    /**
     * writeValue boxes each number with a type tag, so averageRating reads back as a Double and
     * numberOfReviews as an Int, and an absent value reads back as null rather than zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(averageRating)
        parcel.writeValue(numberOfReviews)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BazaarVoiceReviewSummary> {
        override fun createFromParcel(parcel: Parcel): BazaarVoiceReviewSummary = BazaarVoiceReviewSummary(parcel)
        override fun newArray(size: Int): Array<BazaarVoiceReviewSummary?> = arrayOfNulls(size)
    }
}
