/*
 * Response to a flag request that Gson fills from JSON and that can also travel through an Android
 * Parcel. writeToParcel and FlagResponseCreator must keep the same order: three strings, then an
 * int marker, then the nested vote only when the marker is nonzero.
 */
package com.gartetra.powerreviews.network.model.flag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.gartetra.powerreviews.network.model.vote.ReviewVote

@Keep
data class FlagResponse(
    @SerializedName("detail")
    val detail: String?,

    @SerializedName("statusCode")
    val statusCode: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("interactionData")
    val interactionData: ReviewVote?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(detail)
        out.writeString(statusCode)
        out.writeString(message)
        // A 0 marker stands for a null vote, and the reader checks it before parsing a ReviewVote;
        // without it, later reads would be misaligned.
        if (interactionData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            interactionData.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class FlagResponseCreator : Parcelable.Creator<FlagResponse> {
        override fun createFromParcel(parcel: Parcel): FlagResponse {
            return FlagResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReviewVote.CREATOR
                    .createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FlagResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagResponse> = FlagResponseCreator()
    }
}
