/*
 * Wraps the list found under the deliveryModes key and parcels it as a count followed by each
 * DeliveryMode in list order.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryModeList(
    @SerializedName("deliveryModes")
    val deliveryModes: List<DeliveryMode>
) : Parcelable {
    /**
     * No presence marker precedes the count because the list is non-null. An empty list writes
     * just 0 and reads back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<DeliveryMode>().apply {
            repeat(parcel.readInt()) {
                add(DeliveryMode.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(deliveryModes.size)
        deliveryModes.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryModeList> {
        override fun createFromParcel(parcel: Parcel): DeliveryModeList {
            return DeliveryModeList(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryModeList?> {
            return arrayOfNulls(size)
        }
    }


}
