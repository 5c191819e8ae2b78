/*
 * Holds one search facet parsed from JSON: its code and name; flags for category, multi-select,
 * interval and visibility; the range bounds and selected bounds as strings; a priority; and its
 * list of values. writeToParcel writes all twelve fields in declaration order and the Parcel
 * constructor reads them back in that same order. Neighbouring fields often share a type, such as
 * the three Boolean flags and the four String bounds, so a misplaced read or write would pass the
 * casts and leave values in the wrong properties.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Gson leaves any bound, flag or list the JSON leaves out as null
 * rather than empty, zero or false.
 */
data class Facet(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("category")
    val category: Boolean? = null,
    @SerializedName("multiSelect")
    val multiSelect: Boolean? = null,
    @SerializedName("interval")
    val interval: Boolean? = null,
    @SerializedName("minValue")
    val minValue: String? = null,
    @SerializedName("maxValue")
    val maxValue: String? = null,
    @SerializedName("minSelected")
    val minSelected: String? = null,
    @SerializedName("maxSelected")
    val maxSelected: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("values")
    val values: List<Value>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as Boolean?,
        parcel.readValue(Facet::class.java.classLoader) as Boolean?,
        parcel.readValue(Facet::class.java.classLoader) as Boolean?,
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as String?,
        parcel.readValue(Facet::class.java.classLoader) as Boolean?,
        parcel.readValue(Facet::class.java.classLoader) as Int?,
        parcel.readValue(Facet::class.java.classLoader) as List<Value>?
    )

    /**
     * Inserting a field means adding its write here and its read in the Parcel constructor at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(name)
        parcel.writeValue(category)
        parcel.writeValue(multiSelect)
        parcel.writeValue(interval)
        parcel.writeValue(minValue)
        parcel.writeValue(maxValue)
        parcel.writeValue(minSelected)
        parcel.writeValue(maxSelected)
        parcel.writeValue(visible)
        parcel.writeValue(priority)
        // values holds Value objects, so Value must be a type writeValue supports; each element is
        // rebuilt with this class's class loader when read.
        parcel.writeValue(values)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel): Facet = Facet(parcel)
        override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)
    }
}
