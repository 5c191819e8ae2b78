/*
 * Holds one vote on a review, named for JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in the same order: the int id
 * first, then five strings.
 */
package com.gartetra.powerreviews.network.model.vote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class  ReviewVote(
    @SerializedName("ugc_id")
    val ugcId: Int,
    @SerializedName("vote_type")
    val voteType: String,
    @SerializedName("merchant_id")
    val merchantId: String,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("cookie")
    val cookie: String? = null,
    @SerializedName("ip_address")
    val ipAddress: String? = null
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReviewVote> = object : Parcelable.Creator<ReviewVote> {
            // Reads the fields back in write order; voteType and merchantId are asserted non-null,
            // so a parcel holding null there throws, while the last three strings may stay null.
            override fun createFromParcel(parcel: Parcel): ReviewVote = ReviewVote(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<ReviewVote?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ugcId)
        parcel.writeString(voteType)
        parcel.writeString(merchantId)
        parcel.writeString(createdDate)
        parcel.writeString(cookie)
        parcel.writeString(ipAddress)
    }
}
