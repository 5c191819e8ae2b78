/*
 * Represents a recursive tree of variant choices, read from JSON by Gson and passed between
 * Android components as a Parcelable. Each node can hold child nodes in elements, along with its
 * parent category, option and value category. writeToParcel writes the fields in declaration
 * order, and createFromParcel reads them back in that same order, so a change to one must be
 * mirrored in the other.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantMatrix(
    @SerializedName("elements") val elements: List<VariantMatrix>?,
    @SerializedName("isLeaf") val isLeaf: Boolean?,
    @SerializedName("parentVariantCategory") val parentVariantCategory: VariantCategory?,
    @SerializedName("variantOption") val variantOption: VariantOption?,
    @SerializedName("variantValueCategory") val variantValueCategory: VariantValueCategory?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantMatrix> = Creator()
    }

    class Creator : Parcelable.Creator<VariantMatrix> {
        override fun createFromParcel(parcel: Parcel): VariantMatrix {
            return VariantMatrix(
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<VariantMatrix>(size).apply {
                        for (i in 0 until size) add(VariantMatrix.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { VariantCategory.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { VariantOption.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { VariantValueCategory.CREATOR.createFromParcel(parcel) }
            )
        }
        override fun newArray(size: Int): Array<VariantMatrix?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as flag 1, then its size, then each child written recursively in
        // place. For example, two children give 1, 2, then child one's fields, then child two's
        // fields.
        elements?.let {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, which stays distinct
            // from a null list that writes only 0.
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        isLeaf?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parentVariantCategory?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        variantOption?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        variantValueCategory?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
