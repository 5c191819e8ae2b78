/*
 * Carries a gift card payment as a request body that Gson serializes by the annotated names, and
 * it can also be passed in a Parcel. The fields are written as three strings, then the flagged
 * amount, and createFromParcel reads them in the same order. Swapping any two writes would swap
 * the values on read without an error, since all three are strings.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayWithGiftCardRequest(

    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("giftCardNumber")
    val giftCardNumber: String?,
    @SerializedName("amountToPay")
    val amountToPay: Int? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(cvv)
        parcel.writeString(giftCardNumber)
        // Flag 0 means no amount. For example, amountToPay = 500 writes 1 then 500, and
        // createFromParcel returns 500.
        if (amountToPay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amountToPay)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayWithGiftCardRequest> {
        override fun createFromParcel(parcel: Parcel): PayWithGiftCardRequest {
            val cardType = parcel.readString()
            val cvv = parcel.readString()
            val giftCardNumber = parcel.readString()
            val amount = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // giftCardNumber has no default in the constructor, so it has to be passed here even
            // when it is null.
            return PayWithGiftCardRequest(cardType, cvv, giftCardNumber, amount)
        }

        override fun newArray(size: Int): Array<PayWithGiftCardRequest?> {
            return arrayOfNulls(size)
        }
    }

}
