package com.gartetra.asw.consumer2.network.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price

/**
 * Represents a VIP reward for user
 *
 * @property brandName VIP Reward brand name
 * @property code VIP Reward internal code
 * @property vipRewardImage VIP Reward image
 * @property name VIP Reward  name
 * @property price VIP Reward price
 * @property rewardCode VIP Reward internal code
 * @property size VIP Reward size
 * @property text VIP card reward text / information
 * @property type VIP Reward kind
 */
data class VipReward(
    val brandName: String? = null,
    val code: String? = null,
    @SerializedName("image")
    val vipRewardImage: ImageResource? = null,
    val name: String? = null,
    @SerializedName("price")
    val price: Price? = null,
    val rewardCode: String? = null,
    val size: String? = null,
    val text: String? = null,
    val type: String? = null
) : Parcelable {
    // Nullable parcelables are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImageResource.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields are written in exactly the order the parcel constructor reads them back. Reading is
     * by position, so a new, removed or reordered field must change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(code)
        // A flag of 0 means null. A flag of 1 is followed by the image's own fields.
        if (vipRewardImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipRewardImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        // The constructor treats any non-zero flag as present, so writing 1 matches it.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(rewardCode)
        parcel.writeString(size)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipReward> {
        override fun createFromParcel(parcel: Parcel): VipReward {
            return VipReward(parcel)
        }

        /**
         * The slots start as null and are filled in by the caller.
         */
        override fun newArray(size: Int): Array<VipReward?> {
            return Array(size) { null }
        }
    }

}
