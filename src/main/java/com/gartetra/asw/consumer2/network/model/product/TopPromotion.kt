/*
 * Holds one promotion's data, filled by Gson through the `@SerializedName` keys, and moves it
 * between Android components through a hand-written `Parcelable` form. `writeToParcel` writes the
 * fields in declaration order, and the `Parcel` constructor reads them back in that same order.
 * `CREATOR` sends reads to that constructor. Each nested object and the product list is preceded
 * by an int flag, so null values survive the round trip. Nothing marks field boundaries, so the
 * two methods must stay in the same order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TopPromotion(
    @SerializedName("badge")
    val badge: ProductBadge? = null,
    @SerializedName("bannerContent")
    val bannerContent: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("longDescription")
    val longDescription: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("promoCode")
    val promoCode: String? = null,
    @SerializedName("promotedProducts")
    val promotedProducts: List<Product>? = null,
    @SerializedName("promotionCategoryId")
    val promotionCategoryId: String? = null,
    @SerializedName("promotionDetailsDescription")
    val promotionDetailsDescription: String? = null,
    @SerializedName("promotionType")
    val promotionType: PromotionType? = null,
    @SerializedName("promotionUrl")
    val promotionUrl: String? = null,
    @SerializedName("reward")
    val reward: PromotionReward? = null,
    @SerializedName("rewardProduct")
    val rewardProduct: PromotionProduct? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("tag")
    val tag: PromotionTag? = null,
    @SerializedName("simplifiedTag")
    val simplifiedTag: PromotionTag? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    /**
     * Reads each value in the order `writeToParcel` wrote it. A flag of 0 means the field was null
     * and nothing more follows for it; any other value means the object or list data comes next.
     * Strings need no flag, because `readString` returns null for a string written as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductBadge.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after a nonzero presence flag. For example, the sequence 1, 2
            // is followed by exactly two `Product` records.
            val size = parcel.readInt()
            ArrayList<Product>(size).apply {
                // Products are read back to back with no per-item flag, matching the loop in
                // `writeToParcel`.
                repeat(size) { add(parcelableCreator<Product>().createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromotionType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromotionReward.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromotionProduct.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromotionTag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromotionTag.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the `Parcel`
     * constructor. Otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        badge?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(bannerContent)
        parcel.writeString(description)
        parcel.writeString(endDate)
        parcel.writeString(longDescription)
        parcel.writeString(name)
        parcel.writeString(promoCode)
        // An empty list writes 1 and then a size of 0, so it reads back as an empty list. A null
        // list writes only 0 and reads back as null.
        promotedProducts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { product ->
                product.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(promotionCategoryId)
        parcel.writeString(promotionDetailsDescription)
        promotionType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(promotionUrl)
        reward?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        rewardProduct?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(startDate)
        tag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        simplifiedTag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
    }

    /**
     * Android uses this creator to rebuild instances from a `Parcel`. `newArray` returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<TopPromotion> {
        override fun createFromParcel(parcel: Parcel): TopPromotion {
            return TopPromotion(parcel)
        }

        override fun newArray(size: Int): Array<TopPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
