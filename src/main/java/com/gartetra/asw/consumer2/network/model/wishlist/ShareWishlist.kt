/*
 * Holds the reply to a wishlist share, a share URL and a message from JSON, parcelled as two
 * string values in that order.
 */
package com.gartetra.asw.consumer2.network.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareWishlist(
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ShareWishlist::class.java.classLoader) as String?,
        parcel.readValue(ShareWishlist::class.java.classLoader) as String?
    )

    /**
     * Both values are String?, so this order and the constructor's must match; a swap would return
     * the message as the URL without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(shareUrl)
        parcel.writeValue(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareWishlist> {
        override fun createFromParcel(parcel: Parcel): ShareWishlist = ShareWishlist(parcel)
        override fun newArray(size: Int): Array<ShareWishlist?> = arrayOfNulls(size)
    }
}
