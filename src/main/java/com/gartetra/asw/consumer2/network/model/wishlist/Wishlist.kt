/*
 * Holds one wishlist with its code, name, entries, owner data and share state from JSON, and
 * parcels its seven properties in the order the Parcel constructor reads them back. Each entry in
 * the list is a WishListEntry, so parcelling a wishlist nests every entry's own writeToParcel.
 */
package com.gartetra.asw.consumer2.network.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * shared and shareUrl are stored independently, so a list may have shared set to false and a
 * non-null shareUrl, or the reverse; no check ties them together here.
 */
data class Wishlist(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("entries")
    val entries: List<WishListEntry>? = null,
    @SerializedName("owner")
    val owner: String? = null,
    @SerializedName("ownerName")
    val ownerName: String? = null,
    @SerializedName("shared")
    val shared: Boolean? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Wishlist::class.java.classLoader) as String?,
        parcel.readValue(Wishlist::class.java.classLoader) as String?,
        parcel.readValue(Wishlist::class.java.classLoader) as List<WishListEntry>?,
        parcel.readValue(Wishlist::class.java.classLoader) as String?,
        parcel.readValue(Wishlist::class.java.classLoader) as String?,
        parcel.readValue(Wishlist::class.java.classLoader) as Boolean?,
        parcel.readValue(Wishlist::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        // An empty entries list is written with a length of zero and reads back empty, while a
        // null list reads back as null, so callers can tell the two apart.
        parcel.writeValue(entries)
        parcel.writeValue(owner)
        parcel.writeValue(ownerName)
        parcel.writeValue(shared)
        parcel.writeValue(shareUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wishlist> {
        override fun createFromParcel(parcel: Parcel): Wishlist = Wishlist(parcel)
        override fun newArray(size: Int): Array<Wishlist?> = arrayOfNulls(size)
    }
}
