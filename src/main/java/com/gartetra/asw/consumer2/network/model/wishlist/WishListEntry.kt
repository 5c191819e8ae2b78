/*
 * Describes one product on a wishlist with its added date, the reserved and reservedByMe flags,
 * the reservedBy string and the quantity, as Gson reads them from JSON. writeToParcel and the
 * Parcel constructor move the six properties in one order, with the product nested through
 * writeValue.
 */
package com.gartetra.asw.consumer2.network.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.product.Product
import com.google.gson.annotations.SerializedName

data class WishListEntry(
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("addedDate")
    val addedDate: String? = null,
    @SerializedName("reserved")
    val reserved: Boolean? = null,
    @SerializedName("reservedBy")
    val reservedBy: String? = null,
    @SerializedName("reservedByMe")
    val reservedByMe: Boolean? = null,
    @SerializedName("quantity")
    val quantity: Int? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(WishListEntry::class.java.classLoader) as Product?,
        parcel.readValue(WishListEntry::class.java.classLoader) as String?,
        parcel.readValue(WishListEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(WishListEntry::class.java.classLoader) as String?,
        parcel.readValue(WishListEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(WishListEntry::class.java.classLoader) as Int?
    )

    /**
     * Product must be a type writeValue can marshal. reserved, reservedBy and reservedByMe are
     * kept as separate values, so nothing here checks that reservedByMe is true only when reserved
     * is.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(product)
        parcel.writeValue(addedDate)
        parcel.writeValue(reserved)
        parcel.writeValue(reservedBy)
        parcel.writeValue(reservedByMe)
        // quantity is an Int? and reads back as an Int; a null is kept as null and is not turned
        // into zero.
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WishListEntry> {
        override fun createFromParcel(parcel: Parcel): WishListEntry = WishListEntry(parcel)
        override fun newArray(size: Int): Array<WishListEntry?> = arrayOfNulls(size)
    }
}
