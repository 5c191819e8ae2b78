/*
 * Holds one page of customer interest results from JSON: the ProductInterestRelation results, a
 * DeprecatedPagination block and the available SortType entries, and makes the page parcelable.
 * writeToParcel writes these three fields in that order and the Parcel constructor reads them back
 * the same way, each with this class's class loader.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.gartetra.asw.consumer2.network.model.SortType
import com.google.gson.annotations.SerializedName

data class CustomerInterestsSearchPage(
    @SerializedName("results")
    val results: List<ProductInterestRelation>? = null,
    @SerializedName("pagination")
    val pagination: DeprecatedPagination? = null,
    @SerializedName("sorts")
    val sorts: List<SortType>? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(CustomerInterestsSearchPage::class.java.classLoader) as List<ProductInterestRelation>?,
        parcel.readValue(CustomerInterestsSearchPage::class.java.classLoader) as DeprecatedPagination?,
        parcel.readValue(CustomerInterestsSearchPage::class.java.classLoader) as List<SortType>?
    )

    /**
     * Every value passed to writeValue here, including the elements of both lists and the
     * pagination object, must be of a type Parcel can write; writeValue throws on any other type,
     * so such an element would fail when the page is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(results)
        parcel.writeValue(pagination)
        parcel.writeValue(sorts)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerInterestsSearchPage> {
        override fun createFromParcel(parcel: Parcel): CustomerInterestsSearchPage = CustomerInterestsSearchPage(parcel)
        override fun newArray(size: Int): Array<CustomerInterestsSearchPage?> = arrayOfNulls(size)
    }
}
