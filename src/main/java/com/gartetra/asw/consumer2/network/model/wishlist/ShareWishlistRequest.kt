/*
 * Carries the single recipient string for sharing a wishlist, serialised by Gson under the key
 * recipient and parcelled as one value.
 */
package com.gartetra.asw.consumer2.network.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareWishlistRequest(
    @SerializedName("recipient")
    val recipient: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ShareWishlistRequest::class.java.classLoader) as String?
    )

    /**
     * A null recipient is written as a null tag and read back as null, so the object round-trips
     * even when the field is unset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(recipient)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareWishlistRequest> {
        override fun createFromParcel(parcel: Parcel): ShareWishlistRequest = ShareWishlistRequest(parcel)
        override fun newArray(size: Int): Array<ShareWishlistRequest?> = arrayOfNulls(size)
    }
}
