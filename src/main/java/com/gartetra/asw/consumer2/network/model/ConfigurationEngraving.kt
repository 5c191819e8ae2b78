/*
 * Engraving settings plus an optional engraving product, parsed from JSON with every field
 * defaulting to null and parcelled by hand. Each field is written as a presence int (0 for null, 1
 * otherwise), followed by its value only when it is present. Creator reads the fields back in the
 * same order, so adding or reordering a field means changing writeToParcel and createFromParcel
 * together.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.gartetra.asw.consumer2.network.model.product.Product

data class ConfigurationEngraving(
    @SerializedName("engravingEnabled")
    val engravingEnabled: Boolean? = null,
    @SerializedName("maxEngravingCharacterAllowed")
    val maxEngravingCharacterAllowed: Int? = null,
    @SerializedName("maxEngravingLinesAllowed")
    val maxEngravingLinesAllowed: Int? = null,
    @SerializedName("totalEngravedProductsOrderLimitation")
    val totalEngravedProductsOrderLimitation: Int? = null,
    @SerializedName("engravingProduct")
    val engravingProduct: Product? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For the Boolean, true is written as 1,1, false as 1,0 and null as a single 0.
        if (engravingEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (engravingEnabled) 1 else 0))
        }

        // Integer limits follow their presence flag unchanged; for example, a character limit of
        // 20 is written as 1,20.
        if (maxEngravingCharacterAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxEngravingCharacterAllowed)
        }

        if (maxEngravingLinesAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxEngravingLinesAllowed)
        }

        if (totalEngravedProductsOrderLimitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalEngravedProductsOrderLimitation)
        }

        // The product is written inline through its own writeToParcel, with no class name, so the
        // Creator rebuilds it directly with the Product creator.
        if (engravingProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            engravingProduct.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ConfigurationEngraving> {
        /**
         * Constructor arguments are evaluated left to right, so each presence flag is read just
         * before its own value, following the write sequence. A flag of 0 reads no further ints,
         * which keeps the later fields aligned.
         */
        override fun createFromParcel(source: Parcel): ConfigurationEngraving = ConfigurationEngraving(
            source.readInt().let { if (it == 0) null else (source.readInt() != 0) },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else parcelableCreator<Product>().createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<ConfigurationEngraving?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationEngraving> = Creator()
    }
}
