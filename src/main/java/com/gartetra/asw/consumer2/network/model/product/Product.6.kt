/*
 * Holds one product record as nullable properties that Gson fills by reflection, matching each
 * JSON key named in its annotation to a property. Every property but averageRating is read-only
 * once parsed. hashCode folds every property, in declaration order, into one Int with the usual
 * multiply-by-31 scheme, so two instances with equal property values hash alike. To cross a
 * Parcel, writeToParcel turns the whole object into one JSON string with a default Gson, and
 * CREATOR parses that string back with another default Gson. The writer and the reader must keep
 * the same field set and the same Gson setup.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.PriceRange
import com.gartetra.asw.consumer2.network.model.catalog.Category

/**
 * The class takes no constructor parameters, so Gson builds it through the no-argument constructor
 * Kotlin generates when every property has an initializer. Parsing then overwrites the properties
 * it finds keys for. The only state is the property list below, and both hashCode and the parcel
 * form are built from it.
 */
class Product : Parcelable {

    /**
     * Each property starts as null and keeps it when its key is missing from the JSON. So null
     * stands both for an absent key and for an explicit JSON null, and callers can't tell the two
     * apart. The Boolean? flags thus have three states, and code that reads them has to decide
     * what null means, for example with `== true`.
     */
    @SerializedName("digitalProduct")
    val digitalProduct: Boolean? = null

    @SerializedName("availableForPickup")
    val availableForPickup: Boolean? = null

    /**
     * averageRating is the only var in the class. Reassigning it after construction changes the
     * value hashCode returns, so an instance already stored in a hash-based set or map would no
     * longer be found under its old hash. writeToParcel also sends the new value, not the parsed
     * one.
     */
    @SerializedName("averageRating")
    var averageRating: Double? = null

    /**
     * For the list properties, a JSON array, even an empty one, gives a non-null list, while a
     * missing key leaves null. In hashCode an empty list adds 1 (the List contract) but null adds
     * 0, so the two don't hash the same.
     */
    @SerializedName("baseOptions")
    val baseOptions: List<BaseOption>? = null

    @SerializedName("baseProduct")
    val baseProduct: String? = null

    @SerializedName("baseProductName")
    val baseProductName: String? = null

    @SerializedName("bestOfferId")
    val bestOfferId: String? = null

    /**
     * categories and productCategory share the Category type but come from separate keys. Nothing
     * in this class keeps the single value in step with the list.
     */
    @SerializedName("categories")
    val categories: List<Category>? = null

    @SerializedName("categoriesHierarchy")
    val categoriesHierarchy: List<ProductCategoriesHierarchy>? = null

    @SerializedName("categoryNameHierarchy")
    val categoryNameHierarchy: String? = null

    @SerializedName("classifications")
    val classifications: List<Classification>? = null

    @SerializedName("code")
    val code: String? = null

    @SerializedName("configurable")
    val configurable: Boolean? = null

    @SerializedName("configuratorType")
    val configuratorType: String? = null

    @SerializedName("dailyOffer")
    val dailyOffer: DailyOffer? = null

    @SerializedName("defaultName")
    val defaultName: String? = null

    @SerializedName("defaultSku")
    val defaultSku: String? = null

    @SerializedName("deliveryInfo")
    val deliveryInfo: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("digitalInfo")
    val digitalInfo: String? = null

    @SerializedName("digitalInfoTitle")
    val digitalInfoTitle: String? = null

    @SerializedName("displayOnly")
    val displayOnly: Boolean? = null

    @SerializedName("displayUnit")
    val displayUnit: String? = null

    @SerializedName("ean")
    val ean: String? = null

    @SerializedName("egiftCard")
    val egiftCard: Boolean? = null

    @SerializedName("engravingEnabled")
    val engravingEnabled: Boolean? = null

    @SerializedName("excludeFromDiscounts")
    val excludeFromDiscounts: Boolean? = null

    @SerializedName("export")
    val export: Boolean? = null

    @SerializedName("charity")
    val charity: Boolean? = null

    /**
     * This property holds a single FutureStock object, not a list, so the JSON value under this
     * key has to be an object for Gson to parse it.
     */
    @SerializedName("futureStocks")
    val futureStocks: FutureStock? = null

    @SerializedName("galleryImages")
    val galleryImages: List<ImageResource>? = null

    @SerializedName("giftOptionMessageMandatory")
    val giftOptionMessageMandatory: Boolean? = null

    @SerializedName("giftOptionMessageEnabled")
    val giftOptionMessageEnabled: Boolean? = null

    @SerializedName("giftWrappable")
    val giftWrappable: Boolean? = null

    @SerializedName("gloss")
    val gloss: Double? = null

    @SerializedName("hexColor")
    val hexColor: String? = null

    @SerializedName("homeDeliveryOnly")
    val homeDeliveryOnly: Boolean? = null

    @SerializedName("images")
    val images: List<ImageResource>? = null

    /**
     * The key here is spelled out in the annotation, so Gson looks for exactly
     * "isGiftWrapAvailable". giftWrappable, just above, comes from its own key, and the two are
     * never reconciled here.
     */
    @SerializedName("isGiftWrapAvailable")
    val isGiftWrapAvailable: Boolean? = null

    @SerializedName("isLoyaltyProduct")
    val isLoyaltyProduct: Boolean? = null

    @SerializedName("isOfflineProduct")
    val isOfflineProduct: Boolean? = null

    /**
     * Gson reads this Int? from a JSON number. A value with a fraction or outside the Int range
     * makes parsing fail instead of being rounded. In hashCode a parsed 0 adds the same as null,
     * since Integer 0 hashes to 0.
     */
    @SerializedName("loyaltyProductPoints")
    val loyaltyProductPoints: Int? = null

    @SerializedName("manufacturer")
    val manufacturer: String? = null

    @SerializedName("masterBrand")
    val masterBrand: MasterBrand? = null

    @SerializedName("giftOptionType")
    val giftOptionType: String? = null

    /**
     * maxOrderQuantity and minOrderQuantity are read independently. Nothing here checks that the
     * minimum is at most the maximum, or that either is positive.
     */
    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Int? = null

    @SerializedName("memberPricePerUnit")
    val memberPricePerUnit: Price? = null

    @SerializedName("minOrderQuantity")
    val minOrderQuantity: Int? = null

    @SerializedName("modifiedTime")
    val modifiedTime: String? = null

    @SerializedName("multidimensional")
    val multidimensional: Boolean? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("numberOfReviews")
    val numberOfReviews: Int? = null

    @SerializedName("fastlane")
    val fastlane: Boolean? = null

    @SerializedName("productCategory")
    val productCategory: Category? = null

    @SerializedName("productDetailComponents")
    val productDetailComponents: List<String>? = null

    @SerializedName("pharmacy")
    val pharmacy: Boolean? = null

    @SerializedName("pharmacyOtcWarning")
    val pharmacyOtcWarning: String? = null

    /**
     * The JSON key "powerReviewsReviewSummary" differs from the property name. Renaming the
     * property keeps parsing and parceling working, but editing the annotation string breaks both,
     * because the parcel JSON uses the same key.
     */
    @SerializedName("powerReviewsReviewSummary")
    val powerReviewsSummary: PowerReviewsSummary? = null

    @SerializedName("documentationUrl")
    val documentationUrl: String? = null

    @SerializedName("documentationUrlTitle")
    val documentationUrlTitle: String? = null

    @SerializedName("informativeText1")
    val informativeText1: String? = null

    @SerializedName("informativeText1Title")
    val informativeText1Title: String? = null

    @SerializedName("otcProductIndicatorTitle")
    val otcProductIndicatorTitle: String? = null

    @SerializedName("personalAdvice")
    val personalAdvice: String? = null

    @SerializedName("personalAdviceTitle")
    val personalAdviceTitle: String? = null

    @SerializedName("formulation")
    val formulation: String? = null

    @SerializedName("formulationTitle")
    val formulationTitle: String? = null

    @SerializedName("uses")
    val uses: String? = null

    @SerializedName("usesTitle")
    val usesTitle: String? = null

    @SerializedName("consultDoctorTitle")
    val consultDoctorTitle: String? = null

    @SerializedName("consultDoctorUrl")
    val consultDoctorUrl: String? = null

    @SerializedName("medicalInfoOtcWarningTitle")
    val medicalInfoOtcWarningTitle: String? = null

    @SerializedName("potentialLoyaltyPoints")
    val potentialLoyaltyPoints: Int? = null

    @SerializedName("potentialPromotions")
    val potentialPromotions: List<Promotion>? = null

    /**
     * price, pricePerUnit, memberPricePerUnit, volumePrices and otherPrices use the Price type.
     * rrpPrice is a String and priceAtPurchase a Double, so comparing these needs a conversion
     * first.
     */
    @SerializedName("price")
    val price: Price? = null

    @SerializedName("pricePerUnit")
    val pricePerUnit: Price? = null

    @SerializedName("priceRange")
    val priceRange: PriceRange? = null

    @SerializedName("productInformation")
    val productInformation: ProductInformation? = null

    @SerializedName("productLoyaltyPoints")
    val productLoyaltyPoints: Int? = null

    @SerializedName("productReferences")
    val productReferences: List<ProductReference>? = null

    /**
     * promotions is a list of TopPromotion, and topPromotion, markdownPromotion and
     * memberPromotion each hold one more of the same type from their own keys. No code here
     * derives one from another.
     */
    @SerializedName("promotions")
    val promotions: List<TopPromotion>? = null

    @SerializedName("purchasable")
    val purchasable: Boolean? = null

    @SerializedName("isProductBundle")
    val isProductBundle: Boolean? = null

    @SerializedName("rrpEnabled")
    val rrpEnabled: Boolean? = null

    @SerializedName("rangeName")
    val rangeName: String? = null

    /**
     * The single badge and the badge list come from separate keys and are hashed separately.
     * Either may be null while the other is set.
     */
    @SerializedName("roundelCategoryBadge")
    val roundelCategoryBadge: ProductBadge? = null

    @SerializedName("roundelCategoryBadges")
    val roundelCategoryBadges: List<ProductBadge>? = null

    @SerializedName("reviews")
    val reviews: List<Review>? = null

    @SerializedName("rrpPrice")
    val rrpPrice: String? = null

    @SerializedName("shippingInfo")
    val shippingInfo: String? = null

    @SerializedName("shortDescription")
    val shortDescription: String? = null

    @SerializedName("showPricePerUnit")
    val showPricePerUnit: Boolean? = null

    @SerializedName("showVATShip")
    val showVATShip: Boolean? = null

    @SerializedName("size")
    val size: String? = null

    @SerializedName("stock")
    val stock: Stock? = null

    @SerializedName("subscription")
    val subscription: Boolean? = null

    @SerializedName("summary")
    val summary: String? = null

    @SerializedName("supplierDescription")
    val supplierDescription: String? = null

    @SerializedName("tags")
    val tags: List<String>? = null

    @SerializedName("thumbnailImage")
    val thumbnailImage: ImageResource? = null

    @SerializedName("topPromotion")
    val topPromotion: TopPromotion? = null

    @SerializedName("markdownPromotion")
    val markdownPromotion: TopPromotion? = null

    @SerializedName("memberPromotion")
    val memberPromotion: TopPromotion? = null

    @SerializedName("memberPromotionValue")
    val memberPromotionValue: String? = null

    @SerializedName("mdPromotionRoundelValue")
    val mdPromotionRoundelValue: String? = null

    @SerializedName("transparency")
    val transparency: Double? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("contentUnitPrice")
    val contentUnitPrice: String? = null

    @SerializedName("uspMessage1")
    val uspMessage1: String? = null

    /**
     * variantsCode and variantsNumber are parsed independently, so variantsNumber need not equal
     * the size of variantsCode.
     */
    @SerializedName("variantsCode")
    val variantsCode: List<String>? = null

    @SerializedName("variantMatrix")
    val variantMatrix: List<VariantMatrix>? = null

    @SerializedName("variantOptions")
    val variantOptions: List<VariantOption>? = null

    @SerializedName("variantsSwatch")
    val variantsSwatch: List<VariantSwatch>? = null

    @SerializedName("variantType")
    val variantType: String? = null

    @SerializedName("variantTypeText")
    val variantTypeText: String? = null

    @SerializedName("variantValueCategories")
    val variantValueCategories: List<VariantValueCategory>? = null

    @SerializedName("videos")
    val videos: List<VideoMedia>? = null

    @SerializedName("volumePrices")
    val volumePrices: List<Price>? = null

    @SerializedName("otherPrices")
    val otherPrices: List<Price>? = null

    /**
     * volumePricesFlag is its own key. Nothing here ties it to whether volumePrices is null or
     * empty.
     */
    @SerializedName("volumePricesFlag")
    val volumePricesFlag: Boolean? = null

    @SerializedName("whiteLabelShopProduct")
    val whiteLabelShopProduct: Boolean? = null

    @SerializedName("bazaarVoiceReviewSummary")
    val bazaarVoiceReviewSummary: BazaarVoiceReviewSummary? = null

    @SerializedName("beautyTips")
    val beautyTips: String? = null

    @SerializedName("restrictedProductGroup")
    val restrictedProductGroup: RestrictedProductGroup? = null

    @SerializedName("restrictedForWishlist")
    val restrictedForWishlist: Boolean? = null

    @SerializedName("reviewEnabled")
    val reviewEnabled: Boolean? = null

    @SerializedName("ageRestricted")
    val ageRestricted: Boolean? = null

    @SerializedName("allowedOnMobileApp")
    val allowedOnMobileApp: Boolean? = null

    @SerializedName("external")
    val external: Boolean? = null

    @SerializedName("realTimeStockEnabled")
    val realTimeStockEnabled: Boolean? = null

    @SerializedName("gwp")
    val gwp: Boolean? = null

    @SerializedName("extendedAttributes")
    val extendedAttributes: List<ExtendedAttribute>? = null

    @SerializedName("upperEnhancementDescription")
    val upperEnhancementDescription: String? = null

    @SerializedName("marketplaceProduct")
    val marketplaceProduct: Boolean? = null

    @SerializedName("selverelEnabled")
    val selverelEnabled: Boolean? = null

    @SerializedName("offersSummary")
    val offersSummary: OffersSummary? = null

    @SerializedName("variantsNumber")
    val variantsNumber: Int? = null

    @SerializedName("priceAtPurchase")
    val priceAtPurchase: Double? = null

    @SerializedName("licensedType")
    val licensedType: String? = null

    @SerializedName("absentInHybrisProduct")
    val absentInHybrisProduct: Boolean? = null

    @SerializedName("questionnaireTemplateId")
    val questionnaireTemplateId: String? = null

    @SerializedName("maxEngravingCharacterAllowed")
    val maxEngravingCharacterAllowed: Int? = null

    @SerializedName("maxEngravingLinesAllowed")
    val maxEngravingLinesAllowed: Int? = null

    /**
     * This is the last property. A property added after it has to be added to hashCode by hand, or
     * it won't affect the hash, although Gson would still parse it and parcel it.
     */
    @SerializedName("primaryPromotionBanner")
    val primaryPromotionBanner: String? = null

    /**
     * Starts with the first property's hash (0 when null), then for each later property multiplies
     * the running value by 31 and adds that property's hash (0 when null). Example with only
     * availableForPickup set to true: the first step gives 0, the second gives 31*0 + 1231 = 1231
     * (the hash of Boolean true), and the null averageRating step gives 31*1231 = 38161. Each
     * following null property multiplies by 31 again. Swapping two lines changes the result for
     * most inputs, because a property's weight depends on its position.
     */
    override fun hashCode(): Int {
        // The seed is the first property alone, so an instance with every property null hashes to
        // 0.
        var result = digitalProduct?.hashCode() ?: 0
        result = 31 * result + (availableForPickup?.hashCode() ?: 0)
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        // List hashes follow the List contract: they depend on each element's own hashCode and on
        // element order. The same items in another order usually give a different value.
        result = 31 * result + (baseOptions?.hashCode() ?: 0)
        result = 31 * result + (baseProduct?.hashCode() ?: 0)
        result = 31 * result + (baseProductName?.hashCode() ?: 0)
        result = 31 * result + (bestOfferId?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (categoriesHierarchy?.hashCode() ?: 0)
        result = 31 * result + (categoryNameHierarchy?.hashCode() ?: 0)
        result = 31 * result + (classifications?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (configurable?.hashCode() ?: 0)
        result = 31 * result + (configuratorType?.hashCode() ?: 0)
        // Nested model objects add whatever their own hashCode returns. If that type doesn't
        // override it, two equal-looking nested values give different hashes.
        result = 31 * result + (dailyOffer?.hashCode() ?: 0)
        result = 31 * result + (defaultName?.hashCode() ?: 0)
        result = 31 * result + (defaultSku?.hashCode() ?: 0)
        result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (digitalInfo?.hashCode() ?: 0)
        result = 31 * result + (digitalInfoTitle?.hashCode() ?: 0)
        result = 31 * result + (displayOnly?.hashCode() ?: 0)
        result = 31 * result + (displayUnit?.hashCode() ?: 0)
        result = 31 * result + (ean?.hashCode() ?: 0)
        result = 31 * result + (egiftCard?.hashCode() ?: 0)
        result = 31 * result + (engravingEnabled?.hashCode() ?: 0)
        result = 31 * result + (excludeFromDiscounts?.hashCode() ?: 0)
        result = 31 * result + (export?.hashCode() ?: 0)
        result = 31 * result + (charity?.hashCode() ?: 0)
        result = 31 * result + (futureStocks?.hashCode() ?: 0)
        result = 31 * result + (galleryImages?.hashCode() ?: 0)
        result = 31 * result + (giftOptionMessageMandatory?.hashCode() ?: 0)
        result = 31 * result + (giftOptionMessageEnabled?.hashCode() ?: 0)
        result = 31 * result + (giftWrappable?.hashCode() ?: 0)
        // Double hashes use the bit pattern of the value, so 0.0 adds 0 like null, while -0.0 adds
        // a different, non-zero amount.
        result = 31 * result + (gloss?.hashCode() ?: 0)
        result = 31 * result + (hexColor?.hashCode() ?: 0)
        result = 31 * result + (homeDeliveryOnly?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (isGiftWrapAvailable?.hashCode() ?: 0)
        result = 31 * result + (isLoyaltyProduct?.hashCode() ?: 0)
        result = 31 * result + (isOfflineProduct?.hashCode() ?: 0)
        result = 31 * result + (loyaltyProductPoints?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (masterBrand?.hashCode() ?: 0)
        result = 31 * result + (giftOptionType?.hashCode() ?: 0)
        result = 31 * result + (maxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (memberPricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (minOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        result = 31 * result + (multidimensional?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (numberOfReviews?.hashCode() ?: 0)
        result = 31 * result + (fastlane?.hashCode() ?: 0)
        result = 31 * result + (productCategory?.hashCode() ?: 0)
        result = 31 * result + (productDetailComponents?.hashCode() ?: 0)
        result = 31 * result + (pharmacy?.hashCode() ?: 0)
        result = 31 * result + (pharmacyOtcWarning?.hashCode() ?: 0)
        result = 31 * result + (powerReviewsSummary?.hashCode() ?: 0)
        result = 31 * result + (documentationUrl?.hashCode() ?: 0)
        result = 31 * result + (documentationUrlTitle?.hashCode() ?: 0)
        result = 31 * result + (informativeText1?.hashCode() ?: 0)
        result = 31 * result + (informativeText1Title?.hashCode() ?: 0)
        result = 31 * result + (otcProductIndicatorTitle?.hashCode() ?: 0)
        result = 31 * result + (personalAdvice?.hashCode() ?: 0)
        result = 31 * result + (personalAdviceTitle?.hashCode() ?: 0)
        result = 31 * result + (formulation?.hashCode() ?: 0)
        result = 31 * result + (formulationTitle?.hashCode() ?: 0)
        result = 31 * result + (uses?.hashCode() ?: 0)
        result = 31 * result + (usesTitle?.hashCode() ?: 0)
        result = 31 * result + (consultDoctorTitle?.hashCode() ?: 0)
        result = 31 * result + (consultDoctorUrl?.hashCode() ?: 0)
        result = 31 * result + (medicalInfoOtcWarningTitle?.hashCode() ?: 0)
        result = 31 * result + (potentialLoyaltyPoints?.hashCode() ?: 0)
        result = 31 * result + (potentialPromotions?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (pricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (priceRange?.hashCode() ?: 0)
        result = 31 * result + (productInformation?.hashCode() ?: 0)
        result = 31 * result + (productLoyaltyPoints?.hashCode() ?: 0)
        result = 31 * result + (productReferences?.hashCode() ?: 0)
        result = 31 * result + (promotions?.hashCode() ?: 0)
        result = 31 * result + (purchasable?.hashCode() ?: 0)
        result = 31 * result + (isProductBundle?.hashCode() ?: 0)
        result = 31 * result + (rrpEnabled?.hashCode() ?: 0)
        result = 31 * result + (rangeName?.hashCode() ?: 0)
        result = 31 * result + (roundelCategoryBadge?.hashCode() ?: 0)
        result = 31 * result + (roundelCategoryBadges?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + (rrpPrice?.hashCode() ?: 0)
        result = 31 * result + (shippingInfo?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (showPricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (showVATShip?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (stock?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (supplierDescription?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + (topPromotion?.hashCode() ?: 0)
        result = 31 * result + (markdownPromotion?.hashCode() ?: 0)
        result = 31 * result + (memberPromotion?.hashCode() ?: 0)
        result = 31 * result + (memberPromotionValue?.hashCode() ?: 0)
        result = 31 * result + (mdPromotionRoundelValue?.hashCode() ?: 0)
        result = 31 * result + (transparency?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (contentUnitPrice?.hashCode() ?: 0)
        result = 31 * result + (uspMessage1?.hashCode() ?: 0)
        result = 31 * result + (variantsCode?.hashCode() ?: 0)
        result = 31 * result + (variantMatrix?.hashCode() ?: 0)
        result = 31 * result + (variantOptions?.hashCode() ?: 0)
        result = 31 * result + (variantsSwatch?.hashCode() ?: 0)
        result = 31 * result + (variantType?.hashCode() ?: 0)
        result = 31 * result + (variantTypeText?.hashCode() ?: 0)
        result = 31 * result + (variantValueCategories?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)
        result = 31 * result + (volumePrices?.hashCode() ?: 0)
        result = 31 * result + (otherPrices?.hashCode() ?: 0)
        result = 31 * result + (volumePricesFlag?.hashCode() ?: 0)
        result = 31 * result + (whiteLabelShopProduct?.hashCode() ?: 0)
        result = 31 * result + (bazaarVoiceReviewSummary?.hashCode() ?: 0)
        result = 31 * result + (beautyTips?.hashCode() ?: 0)
        result = 31 * result + (restrictedProductGroup?.hashCode() ?: 0)
        result = 31 * result + (restrictedForWishlist?.hashCode() ?: 0)
        result = 31 * result + (reviewEnabled?.hashCode() ?: 0)
        result = 31 * result + (ageRestricted?.hashCode() ?: 0)
        result = 31 * result + (allowedOnMobileApp?.hashCode() ?: 0)
        result = 31 * result + (external?.hashCode() ?: 0)
        result = 31 * result + (realTimeStockEnabled?.hashCode() ?: 0)
        result = 31 * result + (gwp?.hashCode() ?: 0)
        result = 31 * result + (extendedAttributes?.hashCode() ?: 0)
        result = 31 * result + (upperEnhancementDescription?.hashCode() ?: 0)
        result = 31 * result + (marketplaceProduct?.hashCode() ?: 0)
        result = 31 * result + (selverelEnabled?.hashCode() ?: 0)
        result = 31 * result + (offersSummary?.hashCode() ?: 0)
        result = 31 * result + (variantsNumber?.hashCode() ?: 0)
        result = 31 * result + (priceAtPurchase?.hashCode() ?: 0)
        result = 31 * result + (licensedType?.hashCode() ?: 0)
        result = 31 * result + (absentInHybrisProduct?.hashCode() ?: 0)
        result = 31 * result + (questionnaireTemplateId?.hashCode() ?: 0)
        result = 31 * result + (maxEngravingCharacterAllowed?.hashCode() ?: 0)
        result = 31 * result + (maxEngravingLinesAllowed?.hashCode() ?: 0)
        // The final property is folded in last, with weight 1, so changing only
        // primaryPromotionBanner shifts the result by exactly the difference of its hash values.
        result = 31 * result + (primaryPromotionBanner?.hashCode() ?: 0)
        // The Int multiplications overflow and wrap silently after about six non-null steps, so
        // the result can be any Int, negative included. Only equality of hashes carries meaning.
        return result
    }

    /**
     * Returns 0 because the parcel holds one String and no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Gson fills this class from JSON, so a parcel carries it as the same JSON.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Builds a new default Gson on each call and writes the whole object as one String, under
        // the annotation keys. A default Gson leaves out null properties, so a product with only
        // code set is written as just that one key. The reader then leaves every other property at
        // its null initializer. The flags argument doesn't change the output.
        out.writeString(Gson().toJson(this))
    }

    /**
     * The companion exists only to expose CREATOR. Android looks up a static field with that name
     * on any Parcelable class when it reads one back.
     */
    companion object {
        /**
         * Makes CREATOR a real static Java field instead of a property reached through a getter on
         * the companion object, which is the form the Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // Reads back the single String written by writeToParcel, so the parcel has to be
            // placed at that string. A second default Gson mirrors the writer's setup, which is
            // what makes the round trip symmetric for every annotated property, nested types
            // included. Reading a value written some other way yields a parse failure, not a
            // partial object.
            override fun createFromParcel(parcel: Parcel): Product =
                Gson().fromJson(parcel.readString(), Product::class.java)

            // Returns an array of the requested length with every slot null. The platform fills it
            // later, and a size of 0 gives an empty array.
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
