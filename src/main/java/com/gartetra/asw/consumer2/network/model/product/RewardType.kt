/*
 * Lists the reward kinds and makes each constant Parcelable by writing its name.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of reward a promotion gives.
 */
enum class RewardType : Parcelable {
    PERCENTAGE_DISCOUNT,
    FIXED_DISCOUNT,
    FREE_GIFT,
    FREE_SHIPPING,
    POINTS;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardType> {
        /**
         * Rebuilds the constant from its written name. A null string throws at !!, and a name with
         * no matching constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): RewardType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RewardType?> = arrayOfNulls(size)
    }
}
