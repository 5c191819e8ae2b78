/*
 * Holds one price from JSON: value and oldValue as Doubles next to their formatted strings, min
 * and max quantities as Longs, and several plain strings, all nullable. It is Parcelable, and a
 * second constructor accepts the amount as text.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,
    @SerializedName("formattedValue")
    val formattedValue: String? = null,
    @SerializedName("priceType")
    val priceType: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("maxQuantity")
    val maxQuantity: Long? = null,
    @SerializedName("minQuantity")
    val minQuantity: Long? = null,
    @SerializedName("formattedOldValue")
    val formattedOldValue: String? = null,
    @SerializedName("oldValue")
    val oldValue: Double? = null,
    @SerializedName("wasWasPrice")
    val wasWasPrice: String? = null,
    @SerializedName("priceSource")
    val priceSource: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Price::class.java.classLoader) as String?,
        parcel.readValue(Price::class.java.classLoader) as String?,
        parcel.readValue(Price::class.java.classLoader) as String?,
        parcel.readValue(Price::class.java.classLoader) as Double?,
        parcel.readValue(Price::class.java.classLoader) as Long?,
        parcel.readValue(Price::class.java.classLoader) as Long?,
        parcel.readValue(Price::class.java.classLoader) as String?,
        parcel.readValue(Price::class.java.classLoader) as Double?,
        parcel.readValue(Price::class.java.classLoader) as String?,
        parcel.readValue(Price::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currencyIso)
        parcel.writeValue(formattedValue)
        parcel.writeValue(priceType)
        // value is boxed; writeValue tags it as a Double, or as null when absent, and the
        // constructor's cast to Double? restores it.
        parcel.writeValue(value)
        // maxQuantity precedes minQuantity here and in the Parcel constructor; as both are Long,
        // reversing only one side would swap them with no error.
        parcel.writeValue(maxQuantity)
        parcel.writeValue(minQuantity)
        parcel.writeValue(formattedOldValue)
        parcel.writeValue(oldValue)
        parcel.writeValue(wasWasPrice)
        parcel.writeValue(priceSource)
    }

    override fun describeContents(): Int = 0

    /**
     * Chosen when the fourth argument is a String: "19.99" becomes 19.99, while "19,99" becomes
     * null; the six later fields keep their null defaults.
     */
    constructor(currencyIso: String?, formattedValue: String?, priceType: String?, value: String) : this(currencyIso, formattedValue, priceType, value.toDoubleOrNull())

    /**
     * The companion's name makes it the static CREATOR field Android looks up to rebuild a Price.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price = Price(parcel)
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}
