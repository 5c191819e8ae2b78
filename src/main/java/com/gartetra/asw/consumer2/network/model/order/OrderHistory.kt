/*
 * Holds a list of Order summaries together with a DeprecatedPagination block and a list of
 * SortType options, each nullable and null by default. All three cross a Parcel through writeValue
 * and come back through readValue in the same order. The Order list rebuilds each element through
 * Order's CREATOR. The pagination and sort values must be types that Parcel can marshal.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.gartetra.asw.consumer2.network.model.SortType
import com.google.gson.annotations.SerializedName

data class OrderHistory(
    @SerializedName("orders")
    val orders: List<Order>? = null,
    @SerializedName("pagination")
    val pagination: DeprecatedPagination? = null,
    @SerializedName("sorts")
    val sorts: List<SortType>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(OrderHistory::class.java.classLoader) as List<Order>?,
        parcel.readValue(OrderHistory::class.java.classLoader) as DeprecatedPagination?,
        parcel.readValue(OrderHistory::class.java.classLoader) as List<SortType>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(orders)
        parcel.writeValue(pagination)
        parcel.writeValue(sorts)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistory> {
        override fun createFromParcel(parcel: Parcel): OrderHistory = OrderHistory(parcel)
        override fun newArray(size: Int): Array<OrderHistory?> = arrayOfNulls(size)
    }
}
