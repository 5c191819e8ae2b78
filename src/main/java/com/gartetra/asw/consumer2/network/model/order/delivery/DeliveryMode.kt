/*
 * Holds one delivery option, with fields mapped from JSON by Gson through the SerializedName keys,
 * and copies it across an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field must change both together.
 * Nested objects and lists hand off to their own createFromParcel and writeToParcel, and CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package com.gartetra.asw.consumer2.network.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.FeatureType
import com.gartetra.asw.consumer2.network.model.Price

/**
 * Only code is non-null. Each nullable non-string field costs a leading int marker in the parcel,
 * while the nullable strings rely on writeString and readString carrying null themselves.
 */
data class DeliveryMode(
    @SerializedName("code")
    val code: String,
    @SerializedName("defaultLocation")
    val defaultLocation: String? = null,
    @SerializedName("deliveryCost")
    val deliveryCost: Price? = null,
    @SerializedName("deliveryModeGroup")
    val deliveryModeGroup: DeliveryModeGroup? = null,
    @SerializedName("deliverySlotsEnabled")
    val deliverySlotsEnabled: Boolean? = null,
    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: MediaWs? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("supportedFeatures")
    val supportedFeatures: List<FeatureType>? = null,
    @SerializedName("maxDeliveryDays")
    val maxDeliveryDays: Int? = null,
    @SerializedName("minDeliveryDays")
    val minDeliveryDays: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("availableSlots")
    val availableSlots: List<AvailableSlot>? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Price.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DeliveryModeGroup.createFromParcel(parcel),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else DeliveryInfo.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MediaWs.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<FeatureType>().apply {
            // The element count follows the presence marker, so a present but empty list is
            // written as 1 then 0 and reads back as an empty list rather than null.
            repeat(parcel.readInt()) {
                add(FeatureType.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<AvailableSlot>().apply {
            // Uses the same marker, count and elements layout as supportedFeatures. This is the
            // last field, so any new field must be read after it here and written after it in
            // writeToParcel.
            repeat(parcel.readInt()) {
                add(AvailableSlot.createFromParcel(parcel))
            }
        }
    )

    /**
     * For example, a null deliveryCost writes a single 0 and no Price data, and the constructor,
     * on reading that 0, moves straight on to deliveryModeGroup.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(defaultLocation)
        if (deliveryCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryCost.writeToParcel(out, flags)
        }
        if (deliveryModeGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryModeGroup.writeToParcel(out, flags)
        }
        if (deliverySlotsEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean takes two ints: false is written as 1 then 0, which the constructor
            // turns back into false, while null is the single 0 marker.
            out.writeInt(if (deliverySlotsEnabled == true) 1 else 0)
        }
        if (deliveryInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryInfo.writeToParcel(out, flags)
        }
        out.writeString(description)
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        out.writeString(name)
        if (supportedFeatures == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supportedFeatures.size)
            supportedFeatures.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (maxDeliveryDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxDeliveryDays)
        }
        if (minDeliveryDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minDeliveryDays)
        }
        out.writeString(type)
        if (availableSlots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availableSlots.size)
            availableSlots.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared as the companion named CREATOR so that Android finds it as the static CREATOR field
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryMode> {
        override fun createFromParcel(parcel: Parcel): DeliveryMode {
            return DeliveryMode(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryMode?> {
            return arrayOfNulls(size)
        }
    }


}
