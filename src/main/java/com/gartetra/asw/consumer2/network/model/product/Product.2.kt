/*
 * Holds one product record as parsed from a JSON payload, with each constructor property bound to
 * its JSON key through @SerializedName. Every property is nullable and defaults to null, so a key
 * that is absent from the payload leaves the property null. Callers must therefore null-check even
 * the flags, where null (key missing) differs from false. @Parcelize generates the Parcelable
 * code, so a Product can travel inside an Intent or Bundle. For that generated code to compile,
 * every nested type used here, such as Category, ImageResource, Price and BaseOption, must itself
 * be parcelable.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.PriceRange
import com.gartetra.asw.consumer2.network.model.catalog.Category
import kotlinx.parcelize.Parcelize

/**
 * The Kotlin property name and the wire name differ in one place: powerReviewsSummary is read from
 * "powerReviewsReviewSummary". Renaming a property is therefore safe for parsing, but editing an
 * annotation value changes which JSON key is read. averageRating is the only var, so it alone can
 * be reassigned after parsing, while other changes need copy(). The data class equals and hashCode
 * cover every property, including the lists and averageRating. As a result, two products with the
 * same code but different ratings are not equal.
 */
@Parcelize
data class Product(

    @SerializedName(value = "digitalProduct")
    val digitalProduct: Boolean? = null,

    @SerializedName(value = "availableForPickup")
    val availableForPickup: Boolean? = null,

    @SerializedName(value = "averageRating")
    var averageRating: Double? = null,

    @SerializedName(value = "baseOptions")
    val baseOptions: List<BaseOption>? = null,

    @SerializedName(value = "baseProduct")
    val baseProduct: String? = null,

    @SerializedName(value = "baseProductName")
    val baseProductName: String? = null,

    @SerializedName(value = "bestOfferId")
    val bestOfferId: String? = null,

    @SerializedName(value = "categories")
    val categories: List<Category>? = null,

    @SerializedName(value = "categoriesHierarchy")
    val categoriesHierarchy: List<ProductCategoriesHierarchy>? = null,

    @SerializedName(value = "categoryNameHierarchy")
    val categoryNameHierarchy: String? = null,

    @SerializedName(value = "classifications")
    val classifications: List<Classification>? = null,

    @SerializedName(value = "code")
    val code: String? = null,

    @SerializedName(value = "configurable")
    val configurable: Boolean? = null,

    @SerializedName(value = "configuratorType")
    val configuratorType: String? = null,

    @SerializedName(value = "dailyOffer")
    val dailyOffer: DailyOffer? = null,

    @SerializedName(value = "defaultName")
    val defaultName: String? = null,

    @SerializedName(value = "defaultSku")
    val defaultSku: String? = null,

    @SerializedName("deliveryInfo")
    val deliveryInfo: String? = null,

    @SerializedName(value = "description")
    val description: String? = null,

    @SerializedName(value = "digitalInfo")
    val digitalInfo: String? = null,

    @SerializedName("digitalInfoTitle")
    val digitalInfoTitle: String? = null,

    @SerializedName(value = "displayOnly")
    val displayOnly: Boolean? = null,

    @SerializedName(value = "displayUnit")
    val displayUnit: String? = null,

    @SerializedName(value = "ean")
    val ean: String? = null,

    @SerializedName(value = "egiftCard")
    val egiftCard: Boolean? = null,

    @SerializedName(value = "engravingEnabled")
    val engravingEnabled: Boolean? = null,

    @SerializedName(value = "excludeFromDiscounts")
    val excludeFromDiscounts: Boolean? = null,

    @SerializedName(value = "export")
    val export: Boolean? = null,

    @SerializedName(value = "charity")
    val charity: Boolean? = null,

    @SerializedName(value = "futureStocks")
    val futureStocks: FutureStock? = null,

    @SerializedName(value = "galleryImages")
    val galleryImages: List<ImageResource>? = null,

    @SerializedName(value = "giftOptionMessageMandatory")
    val giftOptionMessageMandatory: Boolean? = null,

    @SerializedName(value = "giftOptionMessageEnabled")
    val giftOptionMessageEnabled: Boolean? = null,

    @SerializedName(value = "giftWrappable")
    val giftWrappable: Boolean? = null,

    @SerializedName(value = "gloss")
    val gloss: Double? = null,

    @SerializedName(value = "hexColor")
    val hexColor: String? = null,

    @SerializedName(value = "homeDeliveryOnly")
    val homeDeliveryOnly: Boolean? = null,

    @SerializedName(value = "images")
    val images: List<ImageResource>? = null,

    @SerializedName(value = "isGiftWrapAvailable")
    val isGiftWrapAvailable: Boolean? = null,

    @SerializedName(value = "isLoyaltyProduct")
    val isLoyaltyProduct: Boolean? = null,

    @SerializedName(value = "isOfflineProduct")
    val isOfflineProduct: Boolean? = null,

    @SerializedName(value = "loyaltyProductPoints")
    val loyaltyProductPoints: Int? = null,

    @SerializedName(value = "manufacturer")
    val manufacturer: String? = null,

    @SerializedName(value = "masterBrand")
    val masterBrand: MasterBrand? = null,

    @SerializedName(value = "giftOptionType")
    val giftOptionType: String? = null,

    @SerializedName(value = "maxOrderQuantity")
    val maxOrderQuantity: Int? = null,

    @SerializedName(value = "memberPricePerUnit")
    val memberPricePerUnit: Price? = null,

    @SerializedName(value = "minOrderQuantity")
    val minOrderQuantity: Int? = null,

    @SerializedName(value = "modifiedTime")
    val modifiedTime: String? = null,

    @SerializedName(value = "multidimensional")
    val multidimensional: Boolean? = null,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "numberOfReviews")
    val numberOfReviews: Int? = null,

    @SerializedName(value = "fastlane")
    val fastlane: Boolean? = null,

    @SerializedName(value = "productCategory")
    val productCategory: Category? = null,

    @SerializedName(value = "productDetailComponents")
    val productDetailComponents: List<String>? = null,

    @SerializedName(value = "pharmacy")
    val pharmacy: Boolean? = null,

    @SerializedName(value = "pharmacyOtcWarning")
    val pharmacyOtcWarning: String? = null,

    @SerializedName(value = "powerReviewsReviewSummary")
    val powerReviewsSummary: PowerReviewsSummary? = null,

    @SerializedName(value = "documentationUrl")
    val documentationUrl: String? = null,

    @SerializedName(value = "documentationUrlTitle")
    val documentationUrlTitle: String? = null,

    @SerializedName(value = "informativeText1")
    val informativeText1: String? = null,

    @SerializedName(value = "informativeText1Title")
    val informativeText1Title: String? = null,

    @SerializedName(value = "otcProductIndicatorTitle")
    val otcProductIndicatorTitle: String? = null,

    @SerializedName(value = "personalAdvice")
    val personalAdvice: String? = null,

    @SerializedName(value = "personalAdviceTitle")
    val personalAdviceTitle: String? = null

) : Parcelable
