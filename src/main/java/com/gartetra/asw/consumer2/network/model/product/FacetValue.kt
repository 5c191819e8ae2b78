/*
 * Holds one facet value parsed from JSON: code, name, a hit count, whether it is selected and the
 * Query to apply, and makes it parcelable. writeToParcel and the Parcel constructor handle the
 * five fields in the same order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacetValue(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("query")
    val query: Query? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(FacetValue::class.java.classLoader) as String?,
        parcel.readValue(FacetValue::class.java.classLoader) as String?,
        parcel.readValue(FacetValue::class.java.classLoader) as Int?,
        parcel.readValue(FacetValue::class.java.classLoader) as Boolean?,
        parcel.readValue(FacetValue::class.java.classLoader) as Query?
    )

    /**
     * count and selected are written as boxed values with type tags, so a missing count reads back
     * as null, not 0, and a missing selected flag as null, not false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(count)
        parcel.writeValue(selected)
        // The Query goes through writeValue as well, so Query must be a type Parcel can write.
        parcel.writeValue(query)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacetValue> {
        override fun createFromParcel(parcel: Parcel): FacetValue = FacetValue(parcel)
        override fun newArray(size: Int): Array<FacetValue?> = arrayOfNulls(size)
    }
}
