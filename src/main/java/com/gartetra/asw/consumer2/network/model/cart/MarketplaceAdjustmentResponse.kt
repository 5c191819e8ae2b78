/*
 * Models a marketplace adjustment as mapped by Gson: a message code, previous and current prices,
 * a new stock level and the affected order entry. It also makes the adjustment Parcelable.
 * writeToParcel writes messageCode as a string. Then, for each of wasPrice, nowPrice, newStock and
 * entry, it writes a 0 or 1 presence flag, followed by the value only when the flag is 1.
 * CREATOR.createFromParcel consumes the flags and values in that same order.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.order.OrderEntry

data class MarketplaceAdjustmentResponse(
    @SerializedName("messageCode")
    val messageCode: String?,
    @SerializedName("wasPrice")
    val wasPrice: Price?,
    @SerializedName("nowPrice")
    val nowPrice: Price?,
    @SerializedName("newStock")
    val newStock: Int?,
    @SerializedName("entry")
    val entry: OrderEntry?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageCode)

        // Each nullable field costs one int flag. For example, a null wasPrice with nowPrice set
        // writes 0, then 1, then nowPrice's own data.
        if (wasPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            wasPrice.writeToParcel(dest, flags)
        }

        if (nowPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            nowPrice.writeToParcel(dest, flags)
        }

        if (newStock == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(newStock)
        }

        if (entry == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            entry.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceAdjustmentResponse> {
        override fun createFromParcel(parcel: Parcel): MarketplaceAdjustmentResponse {
            val messageCode = parcel.readString()

            // Reads must mirror writeToParcel step for step. A flag read out of step would make
            // every later field read the wrong data.
            val wasPrice = if (parcel.readInt() == 0) {
                null
            }
            else {
                Price.CREATOR.createFromParcel(parcel)
            }

            val nowPrice = if (parcel.readInt() == 0) {
                null
            }
            else {
                Price.CREATOR.createFromParcel(parcel)
            }

            // newStock is stored as a plain int after its flag, so a stock of 0 stays distinct
            // from an absent value.
            val newStock = if (parcel.readInt() == 0) {
                null
            }
            else {
                parcel.readInt()
            }

            val entry = if (parcel.readInt() == 0) {
                null
            }
            else {
                OrderEntry.CREATOR.createFromParcel(parcel)
            }

            return MarketplaceAdjustmentResponse(
                messageCode, wasPrice, nowPrice, newStock, entry
            )
        }

        override fun newArray(size: Int): Array<MarketplaceAdjustmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
