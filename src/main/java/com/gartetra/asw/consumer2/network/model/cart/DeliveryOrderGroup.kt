/*
 * Holds one delivery group of a cart, filled by Gson from the SerializedName keys, and passes it
 * through an Android Parcel. writeToParcel emits every field in declaration order. Each nullable
 * non-string value is preceded by an int flag: 0 when it is absent, 1 when it is present.
 * CREATOR.createFromParcel reads the same sequence back, so the two methods must change together.
 * Strings go through writeString and readString, which carry null on their own and need no flag.
 */
package com.gartetra.asw.consumer2.network.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode

data class DeliveryOrderGroup(
    @SerializedName("quantity")
    val quantity: String? = null,
    @SerializedName("entry")
    val entry: OrderEntry? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopId")
    val shopId: String? = null,
    @SerializedName("leadTimeToShip")
    val leadTimeToShip: Int? = null,
    @SerializedName("availableShippingOptions")
    val availableShippingOptions: List<DeliveryMode>? = null,
    @SerializedName("selectedShippingOption")
    val selectedShippingOption: DeliveryMode? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quantity)

        // A 0 marker means no entry data follows. A 1 marker is followed by the OrderEntry's own
        // parcel data.
        if (entry == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            entry.writeToParcel(dest, flags)
        }

        dest.writeString(shopName)
        dest.writeString(shopId)

        if (leadTimeToShip == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The flag lets a lead time of 0 be told apart from an absent value once read back.
            dest.writeInt(leadTimeToShip)
        }

        // The options are laid out as a flag, then a size, then each DeliveryMode. For example,
        // two options write 1, 2 and then both modes; an empty list writes 1, 0; a null list
        // writes just 0.
        val deliveryModes = availableShippingOptions

        if (deliveryModes == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(deliveryModes.size)

            for (deliveryMode in deliveryModes) {
                deliveryMode.writeToParcel(dest, flags)
            }
        }

        val selectedDeliveryMode = selectedShippingOption

        // The selected option is written separately from the list, so it is parcelled again even
        // if it also appears among the available options.
        if (selectedDeliveryMode == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            selectedDeliveryMode.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOrderGroup> {
        override fun createFromParcel(parcel: Parcel): DeliveryOrderGroup {
            val quantity = parcel.readString()

            val orderEntry = if (parcel.readInt() == 0) {
                null
            }
            else {
                OrderEntry.CREATOR.createFromParcel(parcel)
            }

            val shopName = parcel.readString()
            val shopId = parcel.readString()

            val leadTimeToShip = if (parcel.readInt() == 0) {
                null
            }
            else {
                parcel.readInt()
            }

            // This reads availableShippingOptions: a flag, then a size, then exactly that many
            // DeliveryMode records taken one after another from the parcel.
            val selectedOrderGroupDeliveryModes = if (parcel.readInt() == 0) {
                null
            }
            else {
                val selectedOrderGroupDeliveryModesSize = parcel.readInt()
                val selectedOrderGroupDeliveryModeList = mutableListOf<DeliveryMode>()
                for (count in 0 until selectedOrderGroupDeliveryModesSize) {
                    val selectedOrderGroupDeliveryMode = DeliveryMode.CREATOR.createFromParcel(parcel)
                    selectedOrderGroupDeliveryModeList.add(selectedOrderGroupDeliveryMode)
                }

                selectedOrderGroupDeliveryModeList
            }

            // The last flag decides whether selectedShippingOption follows. Both lists and modes
            // are then passed positionally, matching the constructor's declaration order.
            val selectedOrderGroupDeliveryMode = if (parcel.readInt() == 0) {
                null
            }
            else {
                DeliveryMode.CREATOR.createFromParcel(parcel)
            }

            return DeliveryOrderGroup(
                quantity,
                orderEntry,
                shopName,
                shopId,
                leadTimeToShip,
                selectedOrderGroupDeliveryModes,
                selectedOrderGroupDeliveryMode
            )
        }


        override fun newArray(size: Int): Array<DeliveryOrderGroup?> {
            return arrayOfNulls(size)
        }
    }
}
