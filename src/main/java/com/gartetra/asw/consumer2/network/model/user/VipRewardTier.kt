/*
 * Carries a map of rewards keyed by string and copies it across an Android Parcel, with the Parcel
 * constructor reading fields in exactly the order writeToParcel writes them. Each value goes
 * through VipReward's own parcel code, so the two classes must agree on layout.
 */
package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class VipRewardTier(
    @SerializedName("")
    val rewards: HashMap<String, VipReward>? = null
) : Parcelable {

    // Map is stored as a presence flag, its size and then key/value pairs
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            // The map is presized to the count just read, and a count of zero yields an empty map
            // rather than null, so an empty map comes back as empty.
            val map = HashMap<String?, VipReward>(count)
            var index = 0
            while (index != count) {
                map[parcel.readString()] = VipReward.CREATOR.createFromParcel(parcel)
                index++
            }
            map as HashMap<String, VipReward>
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            // Each key is written just before its value, matching the read loop, which takes a
            // string and then a VipReward.
            for ((key, value) in rewards) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipRewardTier> {
        override fun createFromParcel(parcel: Parcel): VipRewardTier {
            return VipRewardTier(parcel)
        }

        override fun newArray(size: Int): Array<VipRewardTier?> {
            return arrayOfNulls(size)
        }
    }

}
