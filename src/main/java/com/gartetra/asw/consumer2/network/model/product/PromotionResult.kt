/*
 * Carries a promotion outcome, mapped from JSON by the Gson key names, between Android components
 * as a Parcelable. Writing and the Parcel constructor must use the same field order: entries, then
 * description, then promotion. Each nullable object is preceded by an int flag, 0 for null and 1
 * for present.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionResult(

    @SerializedName("consumedEntries")
    val consumedEntries: List<PromotionOrderEntryConsumed>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("promotion")
    val promotion: Promotion? = null

): Parcelable {
    /**
     * A leading 0 gives a null list. Otherwise the next int is the size and each entry is read in
     * place, so 1, 2, entry, entry yields two items.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            PromotionOrderEntryConsumed.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() != 0) Promotion.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (consumedEntries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumedEntries.size)
            for (consumed in consumedEntries) {
                // Each entry is written inline with no per-item marker, which matches the
                // constructor calling createFromParcel directly for each element.
                consumed.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
        if (promotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotion.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionResult> {
        override fun createFromParcel(parcel: Parcel): PromotionResult {
            return PromotionResult(parcel)
        }

        override fun newArray(size: Int): Array<PromotionResult?> {
            return arrayOfNulls(size)
        }
    }
}
