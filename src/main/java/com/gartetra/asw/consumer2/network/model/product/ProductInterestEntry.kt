package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// generated-model
data class ProductInterestEntry(
    @SerializedName("interestType")
    val interestType: InterestType? = null,
    @SerializedName("dateAdded")
    val dateAdded: String? = null,
    @SerializedName("expirationDate")
    val expirationDate: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductInterestEntry::class.java.classLoader) as InterestType?,
        parcel.readValue(ProductInterestEntry::class.java.classLoader) as String?,
        parcel.readValue(ProductInterestEntry::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(interestType)
        parcel.writeValue(dateAdded)
        parcel.writeValue(expirationDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductInterestEntry> {
        override fun createFromParcel(parcel: Parcel): ProductInterestEntry = ProductInterestEntry(parcel)
        override fun newArray(size: Int): Array<ProductInterestEntry?> = arrayOfNulls(size)
    }
}
