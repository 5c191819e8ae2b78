/*
 * Describes one selectable variant, filled by Gson from JSON: code, name, url, hex color, price,
 * stock, thumbnail and a list of qualifiers. The object parcels its eight fields one by one. Stock
 * and each VariantOptionQualifier are nested through their own writeToParcel methods.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.google.gson.annotations.SerializedName

data class VariantOption(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("hexColor")
    val hexColor: String? = null,
    @SerializedName("priceData")
    val priceData: Price? = null,
    @SerializedName("stock")
    val stock: Stock? = null,
    @SerializedName("thumbnailImage")
    val thumbnailImage: ImageResource? = null,
    @SerializedName("variantOptionQualifiers")
    val variantOptionQualifiers: List<VariantOptionQualifier>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VariantOption::class.java.classLoader) as String?,
        parcel.readValue(VariantOption::class.java.classLoader) as String?,
        parcel.readValue(VariantOption::class.java.classLoader) as String?,
        parcel.readValue(VariantOption::class.java.classLoader) as String?,
        parcel.readValue(VariantOption::class.java.classLoader) as Price?,
        parcel.readValue(VariantOption::class.java.classLoader) as Stock?,
        parcel.readValue(VariantOption::class.java.classLoader) as ImageResource?,
        parcel.readValue(VariantOption::class.java.classLoader) as List<VariantOptionQualifier>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The first four fields are all String?, so reordering them here against the constructor's
        // reads shifts text between code, name, url and hexColor with no cast failing.
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(url)
        parcel.writeValue(hexColor)
        // The nested objects follow the strings in the order price, stock, thumbnail, qualifiers.
        // Reading them back needs the class loader given in the constructor to resolve their
        // classes.
        parcel.writeValue(priceData)
        parcel.writeValue(stock)
        parcel.writeValue(thumbnailImage)
        parcel.writeValue(variantOptionQualifiers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VariantOption> {
        override fun createFromParcel(parcel: Parcel): VariantOption = VariantOption(parcel)
        override fun newArray(size: Int): Array<VariantOption?> = arrayOfNulls(size)
    }
}
