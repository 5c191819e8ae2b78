/*
 * Carries the server's reply to a vote: three optional strings and the recorded vote, if any. Gson
 * fills it from JSON, and it travels as a Parcelable with the nested vote written inline after the
 * strings, behind an int flag.
 */
package com.gartetra.powerreviews.network.model.vote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VoteResponse(
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("interactionData")
    val interactionData: ReviewVote?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VoteResponse> = object : Parcelable.Creator<VoteResponse> {
            override fun createFromParcel(parcel: Parcel): VoteResponse = VoteResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A flag of 0 means no vote was written; any other value rebuilds one from the
                    // parcel data that follows.
                    0 -> null
                    else -> ReviewVote.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<VoteResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
        parcel.writeString(statusCode)
        parcel.writeString(message)
        // The flag goes before the vote's fields so createFromParcel knows whether to read them.
        if(interactionData == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            interactionData.writeToParcel(parcel, flags)
        }        
    }
}
