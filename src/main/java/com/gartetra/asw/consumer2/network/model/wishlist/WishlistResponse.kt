/*
 * Carries a wishlist response and lets it be passed through a Parcel. writeToParcel writes the
 * wishlist and then the pagination, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order; changing one order without the
 * other would swap or break the fields.
 */
package com.gartetra.asw.consumer2.network.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.google.gson.annotations.SerializedName

data class WishlistResponse(
    @SerializedName("wishlist")
    val wishlist: Wishlist? = null,
    @SerializedName("pagination")
    val pagination: DeprecatedPagination? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(WishlistResponse::class.java.classLoader) as Wishlist?,
        parcel.readValue(WishlistResponse::class.java.classLoader) as DeprecatedPagination?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records each value's type with it, so a null field is read back as null.
        parcel.writeValue(wishlist)
        parcel.writeValue(pagination)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WishlistResponse> {
        override fun createFromParcel(parcel: Parcel): WishlistResponse = WishlistResponse(parcel)
        override fun newArray(size: Int): Array<WishlistResponse?> = arrayOfNulls(size)
    }
}
