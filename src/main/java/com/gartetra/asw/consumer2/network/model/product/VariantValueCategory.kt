package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// generated-model
data class VariantValueCategory(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("superCategories")
    val superCategories: List<VariantCategory>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(VariantValueCategory::class.java.classLoader) as String?,
        parcel.readValue(VariantValueCategory::class.java.classLoader) as String?,
        parcel.readValue(VariantValueCategory::class.java.classLoader) as Int?,
        parcel.readValue(VariantValueCategory::class.java.classLoader) as List<VariantCategory>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(sequence)
        parcel.writeValue(superCategories)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VariantValueCategory> {
        override fun createFromParcel(parcel: Parcel): VariantValueCategory = VariantValueCategory(parcel)
        override fun newArray(size: Int): Array<VariantValueCategory?> = arrayOfNulls(size)
    }
}
