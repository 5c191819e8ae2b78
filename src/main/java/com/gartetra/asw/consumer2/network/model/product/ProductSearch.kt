/*
 * Holds a search response taken from JSON by Gson: the products, the facets, the pagination, the
 * sort options and the current query. The whole result can be parcelled, with each list and each
 * nested object written as a single value in declaration order.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.gartetra.asw.consumer2.network.model.SortType
import com.google.gson.annotations.SerializedName

data class ProductSearch(
    @SerializedName("products")
    val products: List<Product>? = null,
    @SerializedName("facets")
    val facets: List<Facet>? = null,
    @SerializedName("pagination")
    val pagination: DeprecatedPagination? = null,
    @SerializedName("sorts")
    val sorts: List<SortType>? = null,
    @SerializedName("currentQuery")
    val currentQuery: Query? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductSearch::class.java.classLoader) as List<Product>?,
        parcel.readValue(ProductSearch::class.java.classLoader) as List<Facet>?,
        parcel.readValue(ProductSearch::class.java.classLoader) as DeprecatedPagination?,
        parcel.readValue(ProductSearch::class.java.classLoader) as List<SortType>?,
        parcel.readValue(ProductSearch::class.java.classLoader) as Query?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three lists go through Parcel's list support, which writes each element as its own
        // value. A List<Product> read back is a new list in the same order, and a null list stays
        // null.
        parcel.writeValue(products)
        parcel.writeValue(facets)
        parcel.writeValue(pagination)
        parcel.writeValue(sorts)
        parcel.writeValue(currentQuery)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductSearch> {
        override fun createFromParcel(parcel: Parcel): ProductSearch = ProductSearch(parcel)
        override fun newArray(size: Int): Array<ProductSearch?> = arrayOfNulls(size)
    }
}
