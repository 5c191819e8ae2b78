/*
 * Holds one SKU and the quantity shipped of it inside a Package. Its parcel layout is the SKU
 * string, then a presence flag and the quantity, and Package embeds this layout directly after its
 * content count.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageContent (

    @SerializedName("skuId") val skuId: String? = null,
    @SerializedName("shipQty") val shipQty: Int? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        // A zero flag marks a missing quantity, so a real quantity of 0 is written as 1, 0 and
        // read back as 0, not null.
        if (shipQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shipQty)
        }
    }

    companion object CREATOR : Parcelable.Creator<PackageContent> {
        override fun createFromParcel(parcel: Parcel): PackageContent {
            val skuId = parcel.readString()
            val amount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return PackageContent(skuId, amount)
        }

        override fun newArray(size: Int): Array<PackageContent?> {
            return arrayOfNulls(size)
        }
    }

}
