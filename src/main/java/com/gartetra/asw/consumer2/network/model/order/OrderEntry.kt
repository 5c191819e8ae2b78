/*
 * Describes one entry as Gson reads it: product, quantity, prices and discount, Boolean flags,
 * nested gift option entries, configuration infos, delivery and store data, stock, shop details
 * and a questionnaire. Every field is nullable with a null default, so a sparse JSON entry still
 * parses. quantity is the only var, and it takes part in the data class equals and hashCode.
 * Changing it on an entry already held in a HashSet or used as a HashMap key therefore stops
 * lookups from finding that entry. The twenty-nine fields cross a Parcel in one fixed order
 * through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.gartetra.asw.consumer2.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.cart.Questionnaire
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.Stock
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.google.gson.annotations.SerializedName

data class OrderEntry(
    @SerializedName("entryNumber")
    val entryNumber: Int? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("basePrice")
    val basePrice: Price? = null,
    @SerializedName("totalPrice")
    val totalPrice: Price? = null,
    @SerializedName("totalPriceWithoutGiftOptions")
    val totalPriceWithoutGiftOptions: Price? = null,
    @SerializedName("totalDiscount")
    val totalDiscount: Price? = null,
    @SerializedName("updateable")
    val updateable: Boolean? = null,
    @SerializedName("freeSample")
    val freeSample: Boolean? = null,
    @SerializedName("giftOptions")
    val giftOptions: List<OrderEntry>? = null,
    @SerializedName("configurationInfos")
    val configurationInfos: List<ConfigurationInfo>? = null,
    @SerializedName("egiftCard")
    val egiftCard: Boolean? = null,
    @SerializedName("deliveryMode")
    val deliveryMode: DeliveryMode? = null,
    @SerializedName("deliveryPointOfService")
    val deliveryPointOfService: StoreStock? = null,
    @SerializedName("storeStock")
    val storeStock: StoreStock? = null,
    @SerializedName("isOfflineProduct")
    val isOfflineProduct: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("allowedOnMobileApp")
    val allowedOnMobileApp: Boolean? = null,
    @SerializedName("requiredAdjustments")
    val requiredAdjustments: List<String>? = null,
    @SerializedName("stockData")
    val stockData: Stock? = null,
    @SerializedName("isGwp")
    val isGwp: Boolean? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopId")
    val shopId: String? = null,
    @SerializedName("questionnaire")
    val questionnaire: Questionnaire? = null,
    @SerializedName("giftOptionType")
    val giftOptionType: String? = null,
    @SerializedName("basePriceWithDiscount")
    val basePriceWithDiscount: Price? = null,
    @SerializedName("giftOptionsTotal")
    val giftOptionsTotal: GiftOptionsTotal? = null,
    @SerializedName("giftOptionMessageEnabled")
    val giftOptionMessageEnabled: Boolean? = null
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(OrderEntry::class.java.classLoader) as Int?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Product?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Int?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Price?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Price?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Price?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Price?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as List<OrderEntry>?,
        parcel.readValue(OrderEntry::class.java.classLoader) as List<ConfigurationInfo>?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as DeliveryMode?,
        parcel.readValue(OrderEntry::class.java.classLoader) as StoreStock?,
        parcel.readValue(OrderEntry::class.java.classLoader) as StoreStock?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as String?,
        parcel.readValue(OrderEntry::class.java.classLoader) as String?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as List<String>?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Stock?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?,
        parcel.readValue(OrderEntry::class.java.classLoader) as String?,
        parcel.readValue(OrderEntry::class.java.classLoader) as String?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Questionnaire?,
        parcel.readValue(OrderEntry::class.java.classLoader) as String?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Price?,
        parcel.readValue(OrderEntry::class.java.classLoader) as GiftOptionsTotal?,
        parcel.readValue(OrderEntry::class.java.classLoader) as Boolean?
    )

    // Each writeValue here must stay at the same index as its readValue in the constructor. A slip
    // among neighbours of the same type restores wrong values without any exception; examples are
    // the four Price values from basePrice to totalDiscount, or name and code.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(entryNumber)
        parcel.writeValue(product)
        // quantity is written with whatever value the var holds at this moment, so a change made
        // before parcelling travels with the entry.
        parcel.writeValue(quantity)
        parcel.writeValue(basePrice)
        parcel.writeValue(totalPrice)
        parcel.writeValue(totalPriceWithoutGiftOptions)
        parcel.writeValue(totalDiscount)
        parcel.writeValue(updateable)
        parcel.writeValue(freeSample)
        // giftOptions holds OrderEntry items, so writing it recurses into this same method for
        // each nested entry, and reading it recurses through CREATOR. For example, an entry with
        // two gift options that have none of their own makes three writeToParcel calls in total.
        parcel.writeValue(giftOptions)
        parcel.writeValue(configurationInfos)
        parcel.writeValue(egiftCard)
        parcel.writeValue(deliveryMode)
        parcel.writeValue(deliveryPointOfService)
        parcel.writeValue(storeStock)
        parcel.writeValue(isOfflineProduct)
        parcel.writeValue(name)
        parcel.writeValue(code)
        parcel.writeValue(allowedOnMobileApp)
        // requiredAdjustments is a List<String>. readValue returns a list whose element type the
        // cast does not check.
        parcel.writeValue(requiredAdjustments)
        // stockData, questionnaire and the StoreStock and DeliveryMode values above are nested
        // through writeValue. Each must be null or a type Parcel can marshal, otherwise writeValue
        // throws.
        parcel.writeValue(stockData)
        parcel.writeValue(isGwp)
        parcel.writeValue(shopName)
        parcel.writeValue(shopId)
        parcel.writeValue(questionnaire)
        parcel.writeValue(giftOptionType)
        parcel.writeValue(basePriceWithDiscount)
        // giftOptionsTotal writes itself through GiftOptionsTotal.writeToParcel, which in turn
        // writes its single Price.
        parcel.writeValue(giftOptionsTotal)
        parcel.writeValue(giftOptionMessageEnabled)
    }

    // Returns 0, the flag value that reports no file descriptors among the parcelled contents.
    override fun describeContents(): Int = 0

    // readValue calls this CREATOR wherever an OrderEntry is nested, including inside giftOptions
    // lists and the other models that hold an OrderEntry.
    companion object CREATOR : Parcelable.Creator<OrderEntry> {
        override fun createFromParcel(parcel: Parcel): OrderEntry = OrderEntry(parcel)
        override fun newArray(size: Int): Array<OrderEntry?> = arrayOfNulls(size)
    }
}
