package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.catalog.Category

/**
 * Parcelize builds the parcel code from the primary constructor's properties only, so any field
 * meant to survive a trip through a Bundle or Intent has to be declared here. Gson fills instances
 * without calling this constructor, which is why every field is nullable: a key missing from the
 * JSON leaves its field null instead of failing. Callers must handle null for every flag, list and
 * price, including the Boolean flags.
 */
@kotlinx.parcelize.Parcelize
class Product internal constructor(
    @field:SerializedName(value = "digitalProduct") private val digitalProduct: Boolean?,
    @field:SerializedName(value = "availableForPickup") private val availableForPickup: Boolean?,
    @field:SerializedName(value = "averageRating") var averageRating: Double?,
    @field:SerializedName(value = "baseOptions") private val baseOptions: MutableList<BaseOption>?,
    @field:SerializedName(value = "baseProduct") private val baseProduct: String?,
    @field:SerializedName(value = "baseProductName") private val baseProductName: String?,
    @field:SerializedName(value = "bestOfferId") private val bestOfferId: String?,
    @field:SerializedName(value = "categories") private val categories: MutableList<Category>?,
    @field:SerializedName(value = "categoriesHierarchy") private val categoriesHierarchy: MutableList<ProductCategoriesHierarchy>?,
    @field:SerializedName(value = "categoryNameHierarchy") private val categoryNameHierarchy: String?,
    @field:SerializedName(value = "classifications") private val classifications: MutableList<Classification>?,
    @field:SerializedName(value = "code") private val code: String?,
    @field:SerializedName(value = "configurable") private val configurable: Boolean?,
    @field:SerializedName(value = "configuratorType") private val configuratorType: String?,
    @field:SerializedName(value = "dailyOffer") private val dailyOffer: DailyOffer?,
    @field:SerializedName(value = "defaultName") private val defaultName: String?,
    @field:SerializedName(value = "defaultSku") private val defaultSku: String?,
    @field:SerializedName(value = "deliveryInfo") private val deliveryInfo: String?,
    @field:SerializedName(value = "description") private val description: String?,
    @field:SerializedName(value = "digitalInfo") private val digitalInfo: String?,
    @field:SerializedName(value = "digitalInfoTitle") private val digitalInfoTitle: String?,
    @field:SerializedName(value = "displayOnly") private val displayOnly: Boolean?,
    @field:SerializedName(value = "displayUnit") private val displayUnit: String?,
    @field:SerializedName(value = "ean") private val ean: String?,
    @field:SerializedName(value = "egiftCard") private val egiftCard: Boolean?,
    @field:SerializedName(value = "engravingEnabled") private val engravingEnabled: Boolean?,
    @field:SerializedName(value = "excludeFromDiscounts") private val excludeFromDiscounts: Boolean?,
    @field:SerializedName(value = "export") private val export: Boolean?,
    @field:SerializedName(value = "charity") private val charity: Boolean?,
    @field:SerializedName(value = "futureStocks") private val futureStocks: FutureStock?,
    @field:SerializedName(value = "galleryImages") private val galleryImages: MutableList<ImageResource>?,
    @field:SerializedName(value = "giftOptionMessageMandatory") private val giftOptionMessageMandatory: Boolean?,
    @field:SerializedName(value = "giftOptionMessageEnabled") private val giftOptionMessageEnabled: Boolean?,
    @field:SerializedName(value = "giftWrappable") private val giftWrappable: Boolean?,
    @field:SerializedName(value = "gloss") private val gloss: Double?,
    @field:SerializedName(value = "hexColor") private val hexColor: String?,
    @field:SerializedName(value = "homeDeliveryOnly") private val homeDeliveryOnly: Boolean?,
    @field:SerializedName(value = "images") private val images: MutableList<ImageResource>?,
    @field:SerializedName(value = "isGiftWrapAvailable") val isGiftWrapAvailable: Boolean?,
    @field:SerializedName(value = "isLoyaltyProduct") val isLoyaltyProduct: Boolean?,
    @field:SerializedName(value = "isOfflineProduct") val isOfflineProduct: Boolean?,
    @field:SerializedName(value = "loyaltyProductPoints") private val loyaltyProductPoints: Int?,
    @field:SerializedName(value = "manufacturer") private val manufacturer: String?,
    @field:SerializedName(value = "masterBrand") private val masterBrand: MasterBrand?,
    @field:SerializedName(value = "giftOptionType") private val giftOptionType: String?,
    @field:SerializedName(value = "maxOrderQuantity") private val maxOrderQuantity: Int?,
    @field:SerializedName(value = "memberPricePerUnit") private val memberPricePerUnit: Price?,
    @field:SerializedName(value = "minOrderQuantity") private val minOrderQuantity: Int?,
    @field:SerializedName(value = "modifiedTime") private val modifiedTime: String?,
    @field:SerializedName(value = "multidimensional") private val multidimensional: Boolean?,
    @field:SerializedName(value = "name") private val name: String?,
    @field:SerializedName(value = "numberOfReviews") private val numberOfReviews: Int?,
    @field:SerializedName(value = "fastlane") private val fastlane: Boolean?,
    @field:SerializedName(value = "productCategory") private val productCategory: Category?,
    @field:SerializedName(value = "productDetailComponents") private val productDetailComponents: MutableList<String>?,
    @field:SerializedName(value = "pharmacy") private val pharmacy: Boolean?,
    @field:SerializedName(value = "pharmacyOtcWarning") private val pharmacyOtcWarning: String?,
    @field:SerializedName(value = "powerReviewsReviewSummary") private val powerReviewsSummary: PowerReviewsSummary?,
    @field:SerializedName(value = "documentationUrl") private val documentationUrl: String?,
    @field:SerializedName(value = "documentationUrlTitle") private val documentationUrlTitle: String?,
    @field:SerializedName(value = "informativeText1") private val informativeText1: String?,
    @field:SerializedName(value = "informativeText1Title") private val informativeText1Title: String?,
    @field:SerializedName(value = "otcProductIndicatorTitle") private val otcProductIndicatorTitle: String?,
    @field:SerializedName(value = "isProductBundle") val isProductBundle: Boolean?,

    @field:SerializedName(value = "variantMatrix") var variantMatrix: List<VariantMatrix>?
) : Parcelable {




    // Most fields are private, so this string is the only place outside the class where their
    // values show up, for example in logs.
    override fun toString(): String {
        // Nested models and lists print through their own toString. Text fields such as
        // description are printed in full, so one product can produce a very long log line.
        return "Product(digitalProduct=$digitalProduct, availableForPickup=$availableForPickup, averageRating=$averageRating, baseOptions=$baseOptions, baseProduct=$baseProduct, baseProductName=$baseProductName, bestOfferId=$bestOfferId, categories=$categories, categoriesHierarchy=$categoriesHierarchy, categoryNameHierarchy=$categoryNameHierarchy, classifications=$classifications, code=$code, configurable=$configurable, configuratorType=$configuratorType, dailyOffer=$dailyOffer, defaultName=$defaultName, defaultSku=$defaultSku, deliveryInfo=$deliveryInfo, description=$description, digitalInfo=$digitalInfo, digitalInfoTitle=$digitalInfoTitle, displayOnly=$displayOnly, displayUnit=$displayUnit, ean=$ean, egiftCard=$egiftCard, engravingEnabled=$engravingEnabled, excludeFromDiscounts=$excludeFromDiscounts, export=$export, charity=$charity, futureStocks=$futureStocks, galleryImages=$galleryImages, giftOptionMessageMandatory=$giftOptionMessageMandatory, giftOptionMessageEnabled=$giftOptionMessageEnabled, giftWrappable=$giftWrappable, gloss=$gloss, hexColor=$hexColor, homeDeliveryOnly=$homeDeliveryOnly, images=$images, isGiftWrapAvailable=$isGiftWrapAvailable, isLoyaltyProduct=$isLoyaltyProduct, isOfflineProduct=$isOfflineProduct, loyaltyProductPoints=$loyaltyProductPoints, manufacturer=$manufacturer, masterBrand=$masterBrand, giftOptionType=$giftOptionType, maxOrderQuantity=$maxOrderQuantity, memberPricePerUnit=$memberPricePerUnit, minOrderQuantity=$minOrderQuantity, modifiedTime=$modifiedTime, multidimensional=$multidimensional, name=$name, numberOfReviews=$numberOfReviews, fastlane=$fastlane, productCategory=$productCategory, productDetailComponents=$productDetailComponents, pharmacy=$pharmacy, pharmacyOtcWarning=$pharmacyOtcWarning, powerReviewsSummary=$powerReviewsSummary, documentationUrl=$documentationUrl, documentationUrlTitle=$documentationUrlTitle, informativeText1=$informativeText1, informativeText1Title=$informativeText1Title, otcProductIndicatorTitle=$otcProductIndicatorTitle, personalAdvice=$personalAdvice, personalAdviceTitle=$personalAdviceTitle, formulation=$formulation, formulationTitle=$formulationTitle, uses=$uses, usesTitle=$usesTitle, consultDoctorTitle=$consultDoctorTitle, consultDoctorUrl=$consultDoctorUrl, medicalInfoOtcWarningTitle=$medicalInfoOtcWarningTitle, potentialLoyaltyPoints=$potentialLoyaltyPoints, potentialPromotions=$potentialPromotions, price=$price, pricePerUnit=$pricePerUnit, priceRange=$priceRange, productInformation=$productInformation, productLoyaltyPoints=$productLoyaltyPoints, productReferences=$productReferences, promotions=$promotions, purchasable=$purchasable, isProductBundle=$isProductBundle, rrpEnabled=$rrpEnabled, rangeName=$rangeName, roundelCategoryBadge=$roundelCategoryBadge, roundelCategoryBadges=$roundelCategoryBadges, reviews=$reviews, rrpPrice=$rrpPrice, shippingInfo=$shippingInfo, shortDescription=$shortDescription, showPricePerUnit=$showPricePerUnit, showVATShip=$showVATShip, size=$size, stock=$stock, subscription=$subscription, summary=$summary, supplierDescription=$supplierDescription, tags=$tags, thumbnailImage=$thumbnailImage, topPromotion=$topPromotion, markdownPromotion=$markdownPromotion, memberPromotion=$memberPromotion, memberPromotionValue=$memberPromotionValue, mdPromotionRoundelValue=$mdPromotionRoundelValue, transparency=$transparency, url=$url, contentUnitPrice=$contentUnitPrice, uspMessage1=$uspMessage1, variantsCode=$variantsCode, variantMatrix=$variantMatrix, variantOptions=$variantOptions, variantsSwatch=$variantsSwatch, variantType=$variantType, variantTypeText=$variantTypeText, variantValueCategories=$variantValueCategories, videos=$videos, volumePrices=$volumePrices, otherPrices=$otherPrices, volumePricesFlag=$volumePricesFlag, whiteLabelShopProduct=$whiteLabelShopProduct, bazaarVoiceReviewSummary=$bazaarVoiceReviewSummary, beautyTips=$beautyTips, restrictedProductGroup=$restrictedProductGroup, restrictedForWishlist=$restrictedForWishlist, reviewEnabled=$reviewEnabled, ageRestricted=$ageRestricted, allowedOnMobileApp=$allowedOnMobileApp, external=$external, realTimeStockEnabled=$realTimeStockEnabled, gwp=$gwp, extendedAttributes=$extendedAttributes, upperEnhancementDescription=$upperEnhancementDescription, marketplaceProduct=$marketplaceProduct, selverelEnabled=$selverelEnabled, offersSummary=$offersSummary, variantsNumber=$variantsNumber, priceAtPurchase=$priceAtPurchase, licensedType=$licensedType, absentInHybrisProduct=$absentInHybrisProduct, questionnaireTemplateId=$questionnaireTemplateId, maxEngravingCharacterAllowed=$maxEngravingCharacterAllowed, maxEngravingLinesAllowed=$maxEngravingLinesAllowed, primaryPromotionBanner=$primaryPromotionBanner)"
    }


}
