/*
 * Holds one variant dimension of a product parsed from JSON: its variantType, the list of
 * VariantOption choices and the selected one, and makes it parcelable. writeToParcel and the
 * Parcel constructor handle the three fields in the same order, so the type, the list and the
 * selected option each return to their own property.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseOption(
    @SerializedName("variantType")
    val variantType: String? = null,
    @SerializedName("options")
    val options: List<VariantOption>? = null,
    @SerializedName("selected")
    val selected: VariantOption? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(BaseOption::class.java.classLoader) as String?,
        parcel.readValue(BaseOption::class.java.classLoader) as List<VariantOption>?,
        parcel.readValue(BaseOption::class.java.classLoader) as VariantOption?
    )

    /**
     * The options list and the selected option go through writeValue, so VariantOption must be a
     * type Parcel can write; otherwise writeValue throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(variantType)
        parcel.writeValue(options)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseOption> {
        override fun createFromParcel(parcel: Parcel): BaseOption = BaseOption(parcel)
        override fun newArray(size: Int): Array<BaseOption?> = arrayOfNulls(size)
    }
}
