/*
 * Holds one customer review, parsed by Gson: id, alias, comment, date, headline and a numeric
 * rating. It parcels the six fields. The date stays a plain string as sent in the JSON.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("rating")
    val rating: Double? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Review::class.java.classLoader) as String?,
        parcel.readValue(Review::class.java.classLoader) as String?,
        parcel.readValue(Review::class.java.classLoader) as String?,
        parcel.readValue(Review::class.java.classLoader) as String?,
        parcel.readValue(Review::class.java.classLoader) as String?,
        parcel.readValue(Review::class.java.classLoader) as Double?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(alias)
        parcel.writeValue(comment)
        parcel.writeValue(date)
        parcel.writeValue(headline)
        // rating is the only non-string field and comes last. If it moved ahead of a string in
        // this method, reading back would cast a Double to String? and throw ClassCastException,
        // for example headline receiving 4.5.
        parcel.writeValue(rating)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review = Review(parcel)
        override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
    }
}
