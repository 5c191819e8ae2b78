/*
 * Holds the details of a marketplace shop as Gson reads them from JSON: id, name, logo, grade,
 * evaluation count, description, delivery information, return policy and offers page url. The nine
 * fields are parcelled one after another in declaration order, and the secondary constructor reads
 * them back in the same order.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketShopDetail(
    @SerializedName("offersPageUrl")
    val offersPageUrl: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("grade")
    val grade: Double? = null,
    @SerializedName("evaluationCount")
    val evaluationCount: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("deliveryInformation")
    val deliveryInformation: String? = null,
    @SerializedName("returnPolicy")
    val returnPolicy: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as Double?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as Int?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?,
        parcel.readValue(MarketShopDetail::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // offersPageUrl is written first even though id follows. It is the position here, not the
        // meaning of a field, that must match the reads.
        parcel.writeValue(offersPageUrl)
        parcel.writeValue(id)
        parcel.writeValue(name)
        // grade and evaluationCount are the only non-string values, at positions four and five. A
        // write order that put a string there would make the Double? or Int? cast throw on read.
        parcel.writeValue(grade)
        parcel.writeValue(evaluationCount)
        parcel.writeValue(logo)
        parcel.writeValue(description)
        parcel.writeValue(deliveryInformation)
        parcel.writeValue(returnPolicy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketShopDetail> {
        override fun createFromParcel(parcel: Parcel): MarketShopDetail = MarketShopDetail(parcel)
        override fun newArray(size: Int): Array<MarketShopDetail?> = arrayOfNulls(size)
    }
}
