/*
 * Carries a page of store stock search results: the stores, paging and sort options, the search
 * location as text and as coordinates, and the product searched for. Gson fills it from JSON, and
 * it moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle its seven properties in one shared order.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.DeprecatedPagination
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Product
import com.google.gson.annotations.SerializedName

data class StoreStockFinder(
    @SerializedName("stores")
    val stores: List<StoreStock>? = null,
    @SerializedName("pagination")
    val pagination: DeprecatedPagination? = null,
    @SerializedName("sorts")
    val sorts: List<SortType>? = null,
    @SerializedName("locationText")
    val locationText: String? = null,
    @SerializedName("sourceLatitude")
    val sourceLatitude: Double? = null,
    @SerializedName("sourceLongitude")
    val sourceLongitude: Double? = null,
    @SerializedName("product")
    val product: Product? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StoreStockFinder::class.java.classLoader) as List<StoreStock>?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as DeprecatedPagination?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as List<SortType>?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as String?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as Double?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as Double?,
        parcel.readValue(StoreStockFinder::class.java.classLoader) as Product?
    )

    /**
     * stores is written as a list whose StoreStock elements each go through their own
     * writeToParcel. DeprecatedPagination, SortType and Product values must be types writeValue
     * can marshal, or this call throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(stores)
        parcel.writeValue(pagination)
        parcel.writeValue(sorts)
        parcel.writeValue(locationText)
        // Latitude and longitude are written as two separate nullable Doubles, so one can be null
        // while the other is set; for example, a latitude of 52.1 with a null longitude reads back
        // exactly that way.
        parcel.writeValue(sourceLatitude)
        parcel.writeValue(sourceLongitude)
        parcel.writeValue(product)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreStockFinder> {
        override fun createFromParcel(parcel: Parcel): StoreStockFinder = StoreStockFinder(parcel)
        override fun newArray(size: Int): Array<StoreStockFinder?> = arrayOfNulls(size)
    }
}
