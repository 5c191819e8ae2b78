/*
 * Pairs a product code and name with an image and an optional full Product, as read by Gson, and
 * parcels all four so the object can be passed between Android components.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.google.gson.annotations.SerializedName

data class PromotionProduct(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: ImageResource? = null,
    @SerializedName("product")
    val product: Product? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PromotionProduct::class.java.classLoader) as String?,
        parcel.readValue(PromotionProduct::class.java.classLoader) as String?,
        parcel.readValue(PromotionProduct::class.java.classLoader) as ImageResource?,
        parcel.readValue(PromotionProduct::class.java.classLoader) as Product?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        // The image and product are written as nested values. Reading them back relies on the
        // class loader given in the constructor to resolve their classes, and either may be null.
        parcel.writeValue(image)
        parcel.writeValue(product)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromotionProduct> {
        override fun createFromParcel(parcel: Parcel): PromotionProduct = PromotionProduct(parcel)
        override fun newArray(size: Int): Array<PromotionProduct?> = arrayOfNulls(size)
    }
}
