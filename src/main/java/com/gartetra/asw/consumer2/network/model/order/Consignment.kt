/*
 * Describes one consignment as Gson reads it: identifier and status strings, a list of
 * ConsignmentEntry items, tracking and shop strings, two Boolean flags and a StoreStock. Every
 * field is nullable and defaults to null, so absent JSON keys stay null. writeToParcel and the
 * Parcel constructor move the thirteen fields in one fixed sequence, and CREATOR connects that
 * constructor to the Parcelable framework.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.google.gson.annotations.SerializedName

data class Consignment(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("marketplaceStatus")
    val marketplaceStatus: String? = null,
    @SerializedName("statusDisplay")
    val statusDisplay: String? = null,
    @SerializedName("entries")
    val entries: List<ConsignmentEntry>? = null,
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @SerializedName("targetShipDate")
    val targetShipDate: String? = null,
    @SerializedName("marketplaceStatusLabel")
    val marketplaceStatusLabel: String? = null,
    @SerializedName("canEvaluate")
    val canEvaluate: Boolean? = null,
    @SerializedName("canWriteMessage")
    val canWriteMessage: Boolean? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopId")
    val shopId: String? = null,
    @SerializedName("deliveryPointOfService")
    val deliveryPointOfService: StoreStock? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as List<ConsignmentEntry>?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as Boolean?,
        parcel.readValue(Consignment::class.java.classLoader) as Boolean?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as String?,
        parcel.readValue(Consignment::class.java.classLoader) as StoreStock?
    )

    /**
     * Many neighbouring fields share a type, so a slip in order can pass silently. Swapping code
     * and status here, without the same swap in the constructor, hands the status string to code
     * on read with no error. Swapping entries with trackingUrl would instead throw a
     * ClassCastException, because a String would reach the List cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(status)
        parcel.writeValue(marketplaceStatus)
        parcel.writeValue(statusDisplay)
        parcel.writeValue(entries)
        parcel.writeValue(trackingUrl)
        parcel.writeValue(targetShipDate)
        parcel.writeValue(marketplaceStatusLabel)
        // A Boolean? goes through writeValue either as a boxed value or as a null marker. null,
        // false and true therefore come back as three distinct values.
        parcel.writeValue(canEvaluate)
        parcel.writeValue(canWriteMessage)
        parcel.writeValue(shopName)
        parcel.writeValue(shopId)
        // writeValue throws unless deliveryPointOfService is null or of a kind Parcel can marshal,
        // such as Parcelable or Serializable.
        parcel.writeValue(deliveryPointOfService)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Consignment> {
        override fun createFromParcel(parcel: Parcel): Consignment = Consignment(parcel)
        override fun newArray(size: Int): Array<Consignment?> = arrayOfNulls(size)
    }
}
