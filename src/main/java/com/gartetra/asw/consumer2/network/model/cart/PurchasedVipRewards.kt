/*
 * Holds a reward code, a point count and a VipRewardType, and moves them through an Android
 * Parcel. Nullable points and type are each written as a 0 or 1 flag followed by the value, and
 * CREATOR reads them back in write order.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable

data class PurchasedVipRewards(
    val code: String? = null,
    val points: Int? = null,
    val type: VipRewardType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)

        if (points == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(points)
        }


        if (type == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The enum travels as its name string and is rebuilt with valueOf. valueOf throws
            // IllegalArgumentException when the name matches no constant.
            dest.writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PurchasedVipRewards> {
        override fun createFromParcel(parcel: Parcel): PurchasedVipRewards {
            val code = parcel.readString()

            val points = if (parcel.readInt() == 0) {
                null
            }
            else {
                parcel.readInt()
            }

            val type = if (parcel.readInt() == 0) {
                null
            }
            else {
                // A 1 flag means writeToParcel stored a non-null name here, which is why the
                // string is forced non-null.
                VipRewardType.valueOf(parcel.readString()!!)
            }

            return PurchasedVipRewards(code, points, type)
        }

        override fun newArray(size: Int): Array<PurchasedVipRewards?> {
            return arrayOfNulls(size)
        }
    }
}
