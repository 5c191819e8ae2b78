/*
 * Holds the best offer from a product response, with its JSON keys mapped by Gson, and lets it
 * travel between Android components as a Parcelable. OffersSummary and the nested BestOffer both
 * write each nullable object or number as an int flag (0 for null, 1 for present) followed by the
 * value. Each Parcel constructor reads fields in exactly the write order, so both sides must
 * change together.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.Price

data class OffersSummary(
    @SerializedName("bestOffer") val bestOffer: BestOffer? = null
) : Parcelable {

    /**
     * Reads the presence flag; on 0 nothing more is consumed, otherwise BestOffer reads its own
     * fields from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BestOffer.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bestOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The offer is written inline, with no class name stored, so the reader must call
            // BestOffer.CREATOR directly.
            bestOffer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersSummary> {
        override fun createFromParcel(parcel: Parcel): OffersSummary {
            return OffersSummary(parcel)
        }

        override fun newArray(size: Int): Array<OffersSummary?> {
            return arrayOfNulls(size)
        }
    }

    data class BestOffer(
        @SerializedName("minShippingPrice") val minShippingPrice: Price? = null,
        @SerializedName("originPrice") val originPrice: Price? = null,
        @SerializedName("price") val price: Price? = null,
        @SerializedName("totalPrice") val totalPrice: Price? = null,
        @SerializedName("shopName") val shopName: String? = null,
        @SerializedName("shopId") val shopId: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("deliveryLeadTime") val deliveryLeadTime: Int? = null
    ) : Parcelable {

        /**
         * Arguments are evaluated top to bottom, matching writeToParcel: four flagged prices,
         * three strings, then a flagged int. For example, an offer with only deliveryLeadTime = 3
         * reads back as 0, 0, 0, 0, three null strings, 1, 3.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (minShippingPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                minShippingPrice.writeToParcel(parcel, flags)
            }
            if (originPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                originPrice.writeToParcel(parcel, flags)
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }
            if (totalPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                totalPrice.writeToParcel(parcel, flags)
            }
            // Strings need no flag because Parcel.writeString records null itself and readString
            // returns it.
            parcel.writeString(shopName)
            parcel.writeString(shopId)
            parcel.writeString(code)

            // The flag lets a null lead time be told apart from a real 0.
            if (deliveryLeadTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(deliveryLeadTime)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BestOffer> {
            override fun createFromParcel(parcel: Parcel): BestOffer {
                return BestOffer(parcel)
            }

            override fun newArray(size: Int): Array<BestOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
