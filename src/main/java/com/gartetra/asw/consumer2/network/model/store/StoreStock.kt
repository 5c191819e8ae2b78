/*
 * Holds one store entry as Gson maps it from JSON, with its location, opening hours, features and
 * stock data, and lets Android pass it between components as a Parcelable. Every property is
 * nullable and defaults to null, so Gson leaves any key absent from the JSON as null.
 * writeToParcel and the Parcel constructor form a pair that moves the seventeen properties in one
 * fixed order. CREATOR is the entry point Android calls to rebuild the object from that stream.
 */
package com.gartetra.asw.consumer2.network.model.store

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.GeoPoint
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.product.Stock
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys match the property names, so renaming a property keeps JSON working only
 * while its annotation stays unchanged. The position of each property in this constructor is what
 * the Parcel constructor relies on, because it passes its reads positionally.
 */
data class StoreStock(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("normalizedName")
    val normalizedName: String? = null,
    @SerializedName("featureOpeningHours")
    val featureOpeningHours: List<OpeningSchedule>? = null,
    @SerializedName("clinicUrl")
    val clinicUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("storeType")
    val storeType: String? = null,
    @SerializedName("posType")
    val posType: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("geoPoint")
    val geoPoint: GeoPoint? = null,
    @SerializedName("openingHours")
    val openingHours: OpeningSchedule? = null,
    @SerializedName("features")
    val features: StoreStockFeatures? = null,
    @SerializedName("distanceKm")
    val distanceKm: Double? = null,
    @SerializedName("formattedDistance")
    val formattedDistance: String? = null,
    @SerializedName("stockInfo")
    val stockInfo: Stock? = null,
    @SerializedName("pickupAvailable")
    val pickupAvailable: Boolean? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as List<OpeningSchedule>?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as Address?,
        parcel.readValue(StoreStock::class.java.classLoader) as GeoPoint?,
        parcel.readValue(StoreStock::class.java.classLoader) as OpeningSchedule?,
        parcel.readValue(StoreStock::class.java.classLoader) as StoreStockFeatures?,
        parcel.readValue(StoreStock::class.java.classLoader) as Double?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?,
        parcel.readValue(StoreStock::class.java.classLoader) as Stock?,
        parcel.readValue(StoreStock::class.java.classLoader) as Boolean?,
        parcel.readValue(StoreStock::class.java.classLoader) as String?
    )

    /**
     * Writes each property through writeValue, which tags the value with its type, so a null costs
     * only a tag and comes back as null. Nested Address, GeoPoint, OpeningSchedule,
     * StoreStockFeatures and Stock values must be types writeValue can marshal, or this throws.
     * flags is not passed on to nested values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(name)
        parcel.writeValue(displayName)
        parcel.writeValue(normalizedName)
        // The list is written element by element with writeValue and read back as a plain list,
        // and the cast in the Parcel constructor does not check its element type.
        parcel.writeValue(featureOpeningHours)
        parcel.writeValue(clinicUrl)
        parcel.writeValue(description)
        parcel.writeValue(storeType)
        parcel.writeValue(posType)
        parcel.writeValue(address)
        parcel.writeValue(geoPoint)
        parcel.writeValue(openingHours)
        parcel.writeValue(features)
        // Example: distanceKm 2.5 is written as a Double tag plus 2.5 and read back as 2.5;
        // formattedDistance travels separately and is not derived from it here.
        parcel.writeValue(distanceKm)
        parcel.writeValue(formattedDistance)
        parcel.writeValue(stockInfo)
        parcel.writeValue(pickupAvailable)
        parcel.writeValue(url)
    }

    /**
     * Returns 0 because none of the properties is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up by that
     * name when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<StoreStock> {
        override fun createFromParcel(parcel: Parcel): StoreStock = StoreStock(parcel)
        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<StoreStock?> = arrayOfNulls(size)
    }
}
