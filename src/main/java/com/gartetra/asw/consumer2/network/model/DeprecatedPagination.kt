/*
 * Holds the paging data of a list response as Gson maps it from JSON, every property nullable so a
 * missing key stays null, and implements Parcelable so a copy can travel in a Bundle.
 */
package com.gartetra.asw.consumer2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeprecatedPagination(
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("sort")
    val sort: String? = null,
    @SerializedName("totalPages")
    val totalPages: Int? = null,
    @SerializedName("totalResults")
    val totalResults: Int? = null,
    @SerializedName("hasMoreData")
    val hasMoreData: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as Int?,
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as Int?,
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as String?,
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as Int?,
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as Int?,
        parcel.readValue(DeprecatedPagination::class.java.classLoader) as Boolean?
    )

    /**
     * Write order must equal the read order of the Parcel constructor; swapping pageSize and
     * totalPages here would silently swap them in the copy, as both are Int and no cast fails.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currentPage)
        parcel.writeValue(pageSize)
        parcel.writeValue(sort)
        parcel.writeValue(totalPages)
        parcel.writeValue(totalResults)
        parcel.writeValue(hasMoreData)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeprecatedPagination> {
        override fun createFromParcel(parcel: Parcel): DeprecatedPagination = DeprecatedPagination(parcel)
        /**
         * Parcel uses this when reading an array of the type; every slot starts null.
         */
        override fun newArray(size: Int): Array<DeprecatedPagination?> = arrayOfNulls(size)
    }
}
