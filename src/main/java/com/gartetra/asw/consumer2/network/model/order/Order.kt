/*
 * Models one order as Gson reads it: code, guid and placed strings, a Status, a payment URL and
 * status text, two Price totals, three Int counters and a delivery Address. Absent keys stay null
 * because every parameter defaults to null. writeValue parcels the twelve fields in declaration
 * order, the Parcel constructor restores them in the same order, and CREATOR connects that
 * constructor to Android.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.address.Address
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("placed")
    val placed: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("paymentUrl")
    val paymentUrl: String? = null,
    @SerializedName("statusDisplay")
    val statusDisplay: String? = null,
    @SerializedName("total")
    val total: Price? = null,
    @SerializedName("totalPrice")
    val totalPrice: Price? = null,
    @SerializedName("rewardLoyaltyPoints")
    val rewardLoyaltyPoints: Int? = null,
    @SerializedName("totalItems")
    val totalItems: Int? = null,
    @SerializedName("totalUnitCount")
    val totalUnitCount: Int? = null,
    @SerializedName("deliveryAddress")
    val deliveryAddress: Address? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Order::class.java.classLoader) as String?,
        parcel.readValue(Order::class.java.classLoader) as String?,
        parcel.readValue(Order::class.java.classLoader) as String?,
        parcel.readValue(Order::class.java.classLoader) as Status?,
        parcel.readValue(Order::class.java.classLoader) as String?,
        parcel.readValue(Order::class.java.classLoader) as String?,
        parcel.readValue(Order::class.java.classLoader) as Price?,
        parcel.readValue(Order::class.java.classLoader) as Price?,
        parcel.readValue(Order::class.java.classLoader) as Int?,
        parcel.readValue(Order::class.java.classLoader) as Int?,
        parcel.readValue(Order::class.java.classLoader) as Int?,
        parcel.readValue(Order::class.java.classLoader) as Address?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(guid)
        parcel.writeValue(placed)
        // status is restored by casting whatever readValue returns. Its type must therefore be one
        // that writeValue can store and readValue can return as a Status.
        parcel.writeValue(status)
        parcel.writeValue(paymentUrl)
        parcel.writeValue(statusDisplay)
        parcel.writeValue(total)
        parcel.writeValue(totalPrice)
        // The three Int? counters are boxed one by one, so a missing rewardLoyaltyPoints comes
        // back as null instead of turning into 0.
        parcel.writeValue(rewardLoyaltyPoints)
        parcel.writeValue(totalItems)
        parcel.writeValue(totalUnitCount)
        parcel.writeValue(deliveryAddress)
    }

    override fun describeContents(): Int = 0

    /**
     * Exposed as the static CREATOR field. newArray returns an array of nulls of the requested
     * size; for example, size 3 gives three null slots.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order = Order(parcel)
        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
