/*
 * Holds a promotion reward's display text, type, link and amount from JSON and parcels them for
 * transfer between Android components. The write order is string, flagged reward type, string,
 * flagged amount, and the Parcel constructor reads them back in exactly that order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionReward(
    @SerializedName("formattedRewardValue")
    val formattedRewardValue: String? = null,
    @SerializedName("rewardType")
    val rewardType: RewardType? = null,
    @SerializedName("rewardUrl")
    val rewardUrl: String? = null,
    @SerializedName("promoAmount")
    val promoAmount: Double? = null


): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else RewardType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedRewardValue)
        // Strings carry their own null handling, so only the object and Double fields need the 0/1
        // flag.
        if (rewardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardType.writeToParcel(parcel, flags)
        }
        parcel.writeString(rewardUrl)
        if (promoAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(promoAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionReward> {
        override fun createFromParcel(parcel: Parcel): PromotionReward {
            return PromotionReward(parcel)
        }

        override fun newArray(size: Int): Array<PromotionReward?> {
            return arrayOfNulls(size)
        }
    }
}
