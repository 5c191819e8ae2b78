package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.PriceRange
import com.gartetra.asw.consumer2.network.model.catalog.Category
import kotlinx.parcelize.Parcelize

// This file shows one part of the Product class. This part declares the
// serialized product fields that map to the remaining JSON keys. Its accessors
// are the properties of the class, and it uses these members declared in other parts:
//   val uses: String?
//   val usesTitle: String?
//   val summary: String?
//   val supplierDescription: String?
//   val tags: List<String>?
//   val thumbnailImage: ImageResource?
//   val topPromotion: TopPromotion?
//   val transparency: Double?
//   val url: String?
//   val uspMessage1: String?
//   val variantsCode: List<String>?
//   var variantMatrix: List<VariantMatrix>?
//   val variantOptions: List<VariantOption>?
//   val variantsSwatch: List<VariantSwatch>?
//   val variantType: String?
//   val variantTypeText: String?
//   val variantValueCategories: List<VariantValueCategory>?
//   val videos: List<VideoMedia>?
//   val volumePrices: List<Price>?
//   val volumePricesFlag: Boolean?
//   val whiteLabelShopProduct: Boolean?
//   val upperEnhancementDescription: String?
//   val variantsNumber: Int?
@Parcelize
data class Product(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("numberOfReviews")
    val numberOfReviews: Int? = null,
    @SerializedName("rangeName")
    val rangeName: String? = null,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
    @SerializedName("minOrderQuantity")
    val minOrderQuantity: Int? = null,
    @SerializedName("multidimensional")
    val multidimensional: Boolean? = null,
    @SerializedName("pricePerUnit")
    val pricePerUnit: Price? = null,

    @SerializedName("memberPricePerUnit")
    val memberPricePerUnit: Price? = null,
    @SerializedName("markdownPromotion")

    val markdownPromotion: TopPromotion? = null,
    @SerializedName("memberPromotion")
    val memberPromotion: TopPromotion? = null,
    @SerializedName("otherPrices")
    val otherPrices: List<Price>? = null,
    @SerializedName("priceRange")
    val priceRange: PriceRange? = null,
    @SerializedName("productCategory")
    val productCategory: Category? = null,
    @SerializedName("purchasable")
    val purchasable: Boolean? = null,
    @SerializedName("reviewEnabled")
    val reviewEnabled: Boolean? = null,
    @SerializedName("realTimeStockEnabled")
    val realTimeStockEnabled: Boolean? = null,
    @SerializedName("marketplaceProduct")
    val marketplaceProduct: Boolean? = null,
    @SerializedName("selverelEnabled")
    val selverelEnabled: Boolean? = null,
    @SerializedName("stock")
    val stock: Stock? = null,
    @SerializedName("subscription")
    val subscription: Boolean? = null,
    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Int? = null,
    @SerializedName("productInformation")
    val productInformation: ProductInformation? = null,
    @SerializedName("productReferences")
    val productReferences: List<ProductReference>? = null,
    @SerializedName("loyaltyProductPoints")
    val loyaltyProductPoints: Int? = null,
    @SerializedName("potentialLoyaltyPoints")
    val potentialLoyaltyPoints: Int? = null,
    @SerializedName("otcProductIndicatorTitle")
    val otcProductIndicatorTitle: String? = null,
    @SerializedName("medicalInfoOtcWarningTitle")
    val medicalInfoOtcWarningTitle: String? = null,
    @SerializedName("personalAdviceTitle")
    val personalAdviceTitle: String? = null,
    @SerializedName("personalAdvice")
    val personalAdvice: String? = null,
    @SerializedName("informativeText1Title")
    val informativeText1Title: String? = null,
    @SerializedName("shippingInfo")
    val shippingInfo: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("showPricePerUnit")
    val showPricePerUnit: Boolean? = null,
    @SerializedName("powerReviewsReviewSummary")
    val powerReviewsSummary: PowerReviewsSummary? = null,
    @SerializedName("restrictedProductGroup")
    val restrictedProductGroup: RestrictedProductGroup? = null,
    @SerializedName("restrictedForWishlist")
    val restrictedForWishlist: Boolean? = null,
    @SerializedName("productDetailComponents")
    val productDetailComponents: List<String>? = null,
    @SerializedName("rrpPrice")
    val rrpPrice: String? = null,
    @SerializedName("price")
    val price: Price? = null,
    @SerializedName("reviews")
    val reviews: List<Review>? = null,
    @SerializedName("pharmacyOtcWarning")
    val pharmacyOtcWarning: String? = null,
    @SerializedName("promotions")
    val promotions: List<TopPromotion>? = null,
    @SerializedName("potentialPromotions")
    val potentialPromotions: List<Promotion>? = null,
    @SerializedName("rrpEnabled")
    val rrpEnabled: Boolean? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("pharmacy")
    val pharmacy :Boolean? = null,
    @SerializedName("roundelCategoryBadges")
    val roundelCategoryBadges: List<ProductBadge>? = null,
    @SerializedName("modifiedTime")
    val modifiedTime: String? = null,
    @SerializedName("showVATShip")
    val showVATShip: Boolean? = null,
    @SerializedName("mdPromotionRoundelValue")
    val mdPromotionRoundelValue: String? = null,
    @SerializedName("memberPromotionValue")
    val memberPromotionValue: String? = null,
    @SerializedName("roundelCategoryBadge")
    val roundelCategoryBadge: ProductBadge? = null,
    @SerializedName("masterBrand")
    val masterBrand: MasterBrand? = null,
    @SerializedName("productLoyaltyPoints")
    val productLoyaltyPoints: Int? = null,
    @SerializedName("offersSummary")
    val offersSummary:OffersSummary? = null,
    @SerializedName("priceAtPurchase")
    val priceAtPurchase: Double? = null,
    @SerializedName("licensedType")
    val licensedType: String? = null,
    @SerializedName("questionnaireTemplateId")
    val questionnaireTemplateId: String? = null,
    @SerializedName("maxEngravingCharacterAllowed")
    val maxEngravingCharacterAllowed: Int? = null,
    @SerializedName("maxEngravingLinesAllowed")
    val maxEngravingLinesAllowed: Int? = null,
    @SerializedName("primaryPromotionBanner")
    val primaryPromotionBanner: String? = null
) : Parcelable
