/*
 * Models one product as returned by a JSON API. Gson fills each constructor property from the key
 * named in its @SerializedName annotation, so a Kotlin property name can differ from its wire
 * name: powerReviewsSummary, for example, is read from "powerReviewsReviewSummary". Every property
 * is nullable, so a key missing from the response leaves that property null, and readers must
 * handle null for every field. The @Parcelize plugin builds the Parcelable implementation from the
 * same constructor, so a parsed product can be put in an Intent or Bundle and rebuilt elsewhere
 * with the same field values. Prices, categories, images, promotions and references are nested
 * model types carried inside the product.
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
 * Private constructor properties such as gloss, pharmacy, purchasable, promotions and size are
 * still filled by Gson and written to the parcel. They are also part of the generated equals,
 * hashCode, toString and copy, even though other classes cannot read them directly. averageRating
 * is the only var, so it can be reassigned after parsing; because data class equality covers it,
 * reassigning it changes that instance's equals and hashCode results. The plugin writes properties
 * to the parcel in declaration order and reads them back in that same order, and it needs every
 * property type, including the nested model lists, to be one it can write.
 */
@Parcelize
data class Product(
    @SerializedName("averageRating")
    var averageRating: Double?,
    @SerializedName("baseOptions")
    val baseOptions: List<BaseOption>?,
    @SerializedName("baseProduct")
    val baseProduct: String?,
    @SerializedName("baseProductName")
    val baseProductName: String?,
    @SerializedName("bestOfferId")
    val bestOfferId: String?,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("futureStocks")
    val futureStocks: FutureStock?,
    @SerializedName("galleryImages")
    val galleryImages: List<ImageResource>?,
    @SerializedName("giftOptionMessageMandatory")
    val giftOptionMessageMandatory: Boolean?,
    @SerializedName("giftOptionMessageEnabled")
    val giftOptionMessageEnabled: Boolean?,
    @SerializedName("giftWrappable")
    val giftWrappable: Boolean?,
    @SerializedName("gloss")
    private val gloss: Double?,
    @SerializedName("hexColor")
    val hexColor: String?,
    @SerializedName("homeDeliveryOnly")
    private val homeDeliveryOnly: Boolean?,
    @SerializedName("images")
    val images: List<ImageResource>?,
    @SerializedName("isGiftWrapAvailable")
    val isGiftWrapAvailable: Boolean?,
    @SerializedName("isLoyaltyProduct")
    val isLoyaltyProduct: Boolean?,
    @SerializedName("isOfflineProduct")
    val isOfflineProduct: Boolean?,
    @SerializedName("loyaltyProductPoints")
    val loyaltyProductPoints: Int?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("masterBrand")
    val masterBrand: MasterBrand?,
    @SerializedName("giftOptionType")
    val giftOptionType: String?,
    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Int?,
    @SerializedName("memberPricePerUnit")
    val memberPricePerUnit: Price?,
    @SerializedName("minOrderQuantity")
    val minOrderQuantity: Int?,
    @SerializedName("modifiedTime")
    val modifiedTime: String?,
    @SerializedName("multidimensional")
    val multidimensional: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("numberOfReviews")
    val numberOfReviews: Int?,
    @SerializedName("fastlane")
    val fastlane: Boolean?,
    @SerializedName("productCategory")
    val productCategory: Category?,
    @SerializedName("productDetailComponents")
    val productDetailComponents: List<String>?,
    @SerializedName("pharmacy")
    private val pharmacy: Boolean?,
    @SerializedName("pharmacyOtcWarning")
    private val pharmacyOtcWarning: String?,
    @SerializedName("powerReviewsReviewSummary")
    val powerReviewsSummary: PowerReviewsSummary?,
    @SerializedName("documentationUrl")
    private val documentationUrl: String?,
    @SerializedName("documentationUrlTitle")
    private val documentationUrlTitle: String?,
    @SerializedName("informativeText1")
    private val informativeText1: String?,
    @SerializedName("informativeText1Title")
    private val informativeText1Title: String?,
    @SerializedName("otcProductIndicatorTitle")
    private val otcProductIndicatorTitle: String?,
    @SerializedName("personalAdvice")
    val personalAdvice: String?,
    @SerializedName("personalAdviceTitle")
    val personalAdviceTitle: String?,
    @SerializedName("formulation")
    val formulation: String?,
    @SerializedName("formulationTitle")
    val formulationTitle: String?,
    @SerializedName("uses")
    val uses: String?,
    @SerializedName("usesTitle")
    val usesTitle: String?,
    @SerializedName("consultDoctorTitle")
    val consultDoctorTitle: String?,
    @SerializedName("consultDoctorUrl")
    val consultDoctorUrl: String?,
    @SerializedName("medicalInfoOtcWarningTitle")
    val medicalInfoOtcWarningTitle: String?,
    @SerializedName("potentialLoyaltyPoints")
    val potentialLoyaltyPoints: Int?,
    @SerializedName("potentialPromotions")
    val potentialPromotions: List<Promotion>?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("pricePerUnit")
    val pricePerUnit: Price?,
    @SerializedName("priceRange")
    val priceRange: PriceRange?,
    @SerializedName("productInformation")
    val productInformation: ProductInformation?,
    @SerializedName("productLoyaltyPoints")
    val productLoyaltyPoints: Int?,
    @SerializedName("productReferences")
    val productReferences: List<ProductReference>?,
    @SerializedName("promotions")
    private val promotions: List<TopPromotion>?,
    @SerializedName("purchasable")
    private val purchasable: Boolean?,
    @SerializedName("isProductBundle")
    val isProductBundle: Boolean?,
    @SerializedName("rrpEnabled")
    val rrpEnabled: Boolean?,
    @SerializedName("rangeName")
    private val rangeName: String?,
    @SerializedName("roundelCategoryBadge")
    private val roundelCategoryBadge: ProductBadge?,
    @SerializedName("size")
    private val size: String?
)
    : Parcelable
