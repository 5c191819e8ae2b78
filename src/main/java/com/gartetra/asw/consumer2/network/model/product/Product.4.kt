/*
 * Holds one product record as Gson reads it from JSON. Each property is tied to a JSON key by
 * @SerializedName and stays null when that key is absent. equals compares each declared property,
 * while hashCode reads only code, so two products that are equal always share a hash. To cross
 * Android Parcels, Gson writes the whole object as a single JSON string and the companion CREATOR
 * parses it back, so parcels use the same key names as the network JSON. Only averageRating can be
 * reassigned after parsing. Private properties are read from outside only through the explicit
 * getters near the end, which cover just some of them.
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
 * The empty primary constructor gives Gson a no-argument constructor to call. The null
 * initializers below run first, and only keys present in the JSON overwrite them, so any key
 * missing from a response leaves its property null instead of failing the parse.
 */
class Product() : Parcelable {

    /**
     * Boolean? properties such as this one have three states: true, false, or null when the key is
     * missing or sent as JSON null. Callers have to decide what null means rather than read it as
     * false.
     */
    @SerializedName("digitalProduct")
    val digitalProduct: Boolean? = null

    @SerializedName("availableForPickup")
    val availableForPickup: Boolean? = null

    /**
     * This is the class's only var, so averageRating can be changed after parsing. A change alters
     * how equals compares this product with others but leaves hashCode alone, because hashCode
     * reads only code. A Product already stored in a HashSet therefore stays findable after its
     * rating is updated.
     */
    @SerializedName("averageRating")
    var averageRating: Double? = null

    /**
     * List properties like this one are compared in equals by List equality, which checks elements
     * pairwise and in order. Two products with the same options listed in a different order
     * compare unequal.
     */
    @SerializedName("baseOptions")
    val baseOptions: List<BaseOption>? = null

    @SerializedName("baseProduct")
    val baseProduct: String? = null

    @SerializedName("baseProductName")
    val baseProductName: String? = null

    @SerializedName("bestOfferId")
    val bestOfferId: String? = null

    @SerializedName("categories")
    val categories: List<Category>? = null

    @SerializedName("categoriesHierarchy")
    val categoriesHierarchy: List<ProductCategoriesHierarchy>? = null

    @SerializedName("categoryNameHierarchy")
    val categoryNameHierarchy: String? = null

    @SerializedName("classifications")
    val classifications: List<Classification>? = null

    /**
     * code is the only property hashCode reads. Every product whose code is null hashes to 0, so a
     * hash-based collection of such products puts them all in one bucket and tells them apart
     * through equals alone.
     */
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
     * From here on most properties are private, apart from a few public ones such as
     * giftOptionType, fastlane and documentationUrl. Outside this class they can be read only
     * through the getX functions further down, and those cover just part of them. The rest are
     * used in this class only by equals and by Gson's field access.
     */
    @SerializedName("isGiftWrapAvailable")
    private val isGiftWrapAvailable: Boolean? = null

    @SerializedName("isLoyaltyProduct")
    private val isLoyaltyProduct: Boolean? = null

    @SerializedName("isOfflineProduct")
    private val isOfflineProduct: Boolean? = null

    /**
     * Int? keeps an absent or null key (null) apart from an explicit 0 sent by the server, so a
     * count of zero and a missing count stay distinguishable.
     */
    @SerializedName("loyaltyProductPoints")
    private val loyaltyProductPoints: Int? = null

    @SerializedName("manufacturer")
    private val manufacturer: String? = null

    @SerializedName("masterBrand")
    private val masterBrand: MasterBrand? = null

    @SerializedName("giftOptionType")
    val giftOptionType: String? = null

    @SerializedName("maxOrderQuantity")
    private val maxOrderQuantity: Int? = null

    @SerializedName("memberPricePerUnit")
    private val memberPricePerUnit: Price? = null

    @SerializedName("minOrderQuantity")
    private val minOrderQuantity: Int? = null

    @SerializedName("modifiedTime")
    private val modifiedTime: String? = null

    @SerializedName("multidimensional")
    private val multidimensional: Boolean? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("numberOfReviews")
    private val numberOfReviews: Int? = null

    @SerializedName("fastlane")
    val fastlane: Boolean? = null

    @SerializedName("productCategory")
    private val productCategory: Category? = null

    @SerializedName("productDetailComponents")
    private val productDetailComponents: List<String>? = null

    @SerializedName("pharmacy")
    private val pharmacy: Boolean? = null

    @SerializedName("pharmacyOtcWarning")
    private val pharmacyOtcWarning: String? = null

    /**
     * The Kotlin name differs from its JSON key powerReviewsReviewSummary. Both network parsing
     * and the parcel round trip go by the key. Renaming the property changes neither, but editing
     * the annotation changes both at once.
     */
    @SerializedName("powerReviewsReviewSummary")
    private val powerReviewsSummary: PowerReviewsSummary? = null

    @SerializedName("documentationUrl")
    val documentationUrl: String? = null

    @SerializedName("documentationUrlTitle")
    val documentationUrlTitle: String? = null

    @SerializedName("informativeText1")
    val informativeText1: String? = null

    @SerializedName("informativeText1Title")
    private val informativeText1Title: String? = null

    @SerializedName("otcProductIndicatorTitle")
    private val otcProductIndicatorTitle: String? = null

    @SerializedName("personalAdvice")
    private val personalAdvice: String? = null

    @SerializedName("personalAdviceTitle")
    private val personalAdviceTitle: String? = null

    @SerializedName("formulation")
    private val formulation: String? = null

    @SerializedName("formulationTitle")
    private val formulationTitle: String? = null

    @SerializedName("uses")
    private val uses: String? = null

    @SerializedName("usesTitle")
    private val usesTitle: String? = null

    @SerializedName("consultDoctorTitle")
    private val consultDoctorTitle: String? = null

    @SerializedName("consultDoctorUrl")
    private val consultDoctorUrl: String? = null

    @SerializedName("medicalInfoOtcWarningTitle")
    private val medicalInfoOtcWarningTitle: String? = null

    @SerializedName("potentialLoyaltyPoints")
    private val potentialLoyaltyPoints: Int? = null

    @SerializedName("potentialPromotions")
    private val potentialPromotions: List<Promotion>? = null

    @SerializedName("price")
    private val price: Price? = null

    @SerializedName("pricePerUnit")
    private val pricePerUnit: Price? = null

    @SerializedName("priceRange")
    private val priceRange: PriceRange? = null

    @SerializedName("productInformation")
    private val productInformation: ProductInformation? = null

    @SerializedName("productLoyaltyPoints")
    private val productLoyaltyPoints: Int? = null

    @SerializedName("productReferences")
    private val productReferences: List<ProductReference>? = null

    @SerializedName("promotions")
    private val promotions: List<TopPromotion>? = null

    @SerializedName("purchasable")
    private val purchasable: Boolean? = null

    @SerializedName("isProductBundle")
    private val isProductBundle: Boolean? = null

    @SerializedName("rrpEnabled")
    private val rrpEnabled: Boolean? = null

    @SerializedName("rangeName")
    private val rangeName: String? = null

    @SerializedName("roundelCategoryBadge")
    private val roundelCategoryBadge: ProductBadge? = null

    @SerializedName("roundelCategoryBadges")
    private val roundelCategoryBadges: List<ProductBadge>? = null

    @SerializedName("reviews")
    private val reviews: List<Review>? = null

    @SerializedName("rrpPrice")
    private val rrpPrice: String? = null

    @SerializedName("shippingInfo")
    private val shippingInfo: String? = null

    @SerializedName("shortDescription")
    private val shortDescription: String? = null

    @SerializedName("showPricePerUnit")
    private val showPricePerUnit: Boolean? = null

    @SerializedName("showVATShip")
    private val showVATShip: Boolean? = null

    @SerializedName("size")
    private val size: String? = null

    @SerializedName("stock")
    private val stock: Stock? = null

    @SerializedName("subscription")
    private val subscription: Boolean? = null

    @SerializedName("summary")
    private val summary: String? = null

    @SerializedName("supplierDescription")
    private val supplierDescription: String? = null

    @SerializedName("tags")
    private val tags: List<String>? = null

    @SerializedName("thumbnailImage")
    private val thumbnailImage: ImageResource? = null

    @SerializedName("topPromotion")
    private val topPromotion: TopPromotion? = null

    @SerializedName("markdownPromotion")
    private val markdownPromotion: TopPromotion? = null

    @SerializedName("memberPromotion")
    private val memberPromotion: TopPromotion? = null

    @SerializedName("memberPromotionValue")
    private val memberPromotionValue: String? = null

    @SerializedName("mdPromotionRoundelValue")
    private val mdPromotionRoundelValue: String? = null

    @SerializedName("transparency")
    private val transparency: Double? = null

    @SerializedName("url")
    private val url: String? = null

    @SerializedName("contentUnitPrice")
    private val contentUnitPrice: String? = null

    @SerializedName("uspMessage1")
    private val uspMessage1: String? = null

    @SerializedName("variantsCode")
    private val variantsCode: List<String>? = null

    @SerializedName("variantMatrix")
    private val variantMatrix: List<VariantMatrix>? = null

    @SerializedName("variantOptions")
    private val variantOptions: List<VariantOption>? = null

    @SerializedName("variantsSwatch")
    private val variantsSwatch: List<VariantSwatch>? = null

    @SerializedName("variantType")
    private val variantType: String? = null

    @SerializedName("variantTypeText")
    private val variantTypeText: String? = null

    @SerializedName("variantValueCategories")
    private val variantValueCategories: List<VariantValueCategory>? = null

    @SerializedName("videos")
    private val videos: List<VideoMedia>? = null

    @SerializedName("volumePrices")
    private val volumePrices: List<Price>? = null

    @SerializedName("otherPrices")
    private val otherPrices: List<Price>? = null

    @SerializedName("volumePricesFlag")
    private val volumePricesFlag: Boolean? = null

    @SerializedName("whiteLabelShopProduct")
    private val whiteLabelShopProduct: Boolean? = null

    @SerializedName("bazaarVoiceReviewSummary")
    private val bazaarVoiceReviewSummary: BazaarVoiceReviewSummary? = null

    @SerializedName("beautyTips")
    private val beautyTips: String? = null

    @SerializedName("restrictedProductGroup")
    private val restrictedProductGroup: RestrictedProductGroup? = null

    @SerializedName("restrictedForWishlist")
    private val restrictedForWishlist: Boolean? = null

    @SerializedName("reviewEnabled")
    private val reviewEnabled: Boolean? = null

    @SerializedName("ageRestricted")
    private val ageRestricted: Boolean? = null

    @SerializedName("allowedOnMobileApp")
    private val allowedOnMobileApp: Boolean? = null

    @SerializedName("external")
    private val external: Boolean? = null

    @SerializedName("realTimeStockEnabled")
    private val realTimeStockEnabled: Boolean? = null

    @SerializedName("gwp")
    private val gwp: Boolean? = null

    @SerializedName("extendedAttributes")
    private val extendedAttributes: List<ExtendedAttribute>? = null

    @SerializedName("upperEnhancementDescription")
    private val upperEnhancementDescription: String? = null

    @SerializedName("marketplaceProduct")
    private val marketplaceProduct: Boolean? = null

    @SerializedName("selverelEnabled")
    private val selverelEnabled: Boolean? = null

    @SerializedName("offersSummary")
    private val offersSummary: OffersSummary? = null

    @SerializedName("variantsNumber")
    private val variantsNumber: Int? = null

    @SerializedName("priceAtPurchase")
    private val priceAtPurchase: Double? = null

    @SerializedName("licensedType")
    private val licensedType: String? = null

    @SerializedName("absentInHybrisProduct")
    private val absentInHybrisProduct: Boolean? = null

    @SerializedName("questionnaireTemplateId")
    private val questionnaireTemplateId: String? = null

    @SerializedName("maxEngravingCharacterAllowed")
    private val maxEngravingCharacterAllowed: Int? = null

    @SerializedName("maxEngravingLinesAllowed")
    private val maxEngravingLinesAllowed: Int? = null

    @SerializedName("primaryPromotionBanner")
    private val primaryPromotionBanner: String? = null

    /**
     * Compares the properties one by one, in declaration order, with Kotlin's !=. For non-null
     * values this calls equals, and two nulls count as equal, so nested objects and list elements
     * are judged by their own equals. Example: two products that match everywhere except that one
     * has price null and the other a Price get through the earlier checks and return false at the
     * price line.
     */
    override fun equals(other: Any?): Boolean {
        // If the same instance is passed, this returns true right away, skipping the long chain of
        // property comparisons.
        if (this === other) return true
        // Kotlin classes are final unless marked open, so only a Product gets past this check. A
        // null argument also fails here, and smart casting then lets the lines below read other's
        // private properties directly.
        if (other !is Product) return false

        // Any property added to the class needs its own line in this chain. Without it, two
        // products that differ only in the new property would compare equal.
        if (digitalProduct != other.digitalProduct) return false
        if (availableForPickup != other.availableForPickup) return false
        if (averageRating != other.averageRating) return false
        if (baseOptions != other.baseOptions) return false
        if (baseProduct != other.baseProduct) return false
        if (baseProductName != other.baseProductName) return false
        if (bestOfferId != other.bestOfferId) return false
        if (categories != other.categories) return false
        if (categoriesHierarchy != other.categoriesHierarchy) return false
        if (categoryNameHierarchy != other.categoryNameHierarchy) return false
        if (classifications != other.classifications) return false
        // A mismatch here also means the two hash codes usually differ. Matching codes alone are
        // not enough, though: the checks that follow must all pass too.
        if (code != other.code) return false
        if (configurable != other.configurable) return false
        if (configuratorType != other.configuratorType) return false
        if (dailyOffer != other.dailyOffer) return false
        if (defaultName != other.defaultName) return false
        if (defaultSku != other.defaultSku) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (description != other.description) return false
        if (digitalInfo != other.digitalInfo) return false
        if (digitalInfoTitle != other.digitalInfoTitle) return false
        if (displayOnly != other.displayOnly) return false
        if (displayUnit != other.displayUnit) return false
        if (ean != other.ean) return false
        if (egiftCard != other.egiftCard) return false
        if (engravingEnabled != other.engravingEnabled) return false
        if (excludeFromDiscounts != other.excludeFromDiscounts) return false
        if (export != other.export) return false
        if (charity != other.charity) return false
        if (futureStocks != other.futureStocks) return false
        if (galleryImages != other.galleryImages) return false
        if (giftOptionMessageMandatory != other.giftOptionMessageMandatory) return false
        if (giftOptionMessageEnabled != other.giftOptionMessageEnabled) return false
        if (giftWrappable != other.giftWrappable) return false
        if (gloss != other.gloss) return false
        if (hexColor != other.hexColor) return false
        if (homeDeliveryOnly != other.homeDeliveryOnly) return false
        if (images != other.images) return false
        if (isGiftWrapAvailable != other.isGiftWrapAvailable) return false
        if (isLoyaltyProduct != other.isLoyaltyProduct) return false
        if (isOfflineProduct != other.isOfflineProduct) return false
        if (loyaltyProductPoints != other.loyaltyProductPoints) return false
        if (manufacturer != other.manufacturer) return false
        if (masterBrand != other.masterBrand) return false
        if (giftOptionType != other.giftOptionType) return false
        if (maxOrderQuantity != other.maxOrderQuantity) return false
        if (memberPricePerUnit != other.memberPricePerUnit) return false
        if (minOrderQuantity != other.minOrderQuantity) return false
        if (modifiedTime != other.modifiedTime) return false
        if (multidimensional != other.multidimensional) return false
        if (name != other.name) return false
        if (numberOfReviews != other.numberOfReviews) return false
        if (fastlane != other.fastlane) return false
        if (productCategory != other.productCategory) return false
        if (productDetailComponents != other.productDetailComponents) return false
        if (pharmacy != other.pharmacy) return false
        if (pharmacyOtcWarning != other.pharmacyOtcWarning) return false
        if (powerReviewsSummary != other.powerReviewsSummary) return false
        if (documentationUrl != other.documentationUrl) return false
        if (documentationUrlTitle != other.documentationUrlTitle) return false
        if (informativeText1 != other.informativeText1) return false
        if (informativeText1Title != other.informativeText1Title) return false
        if (otcProductIndicatorTitle != other.otcProductIndicatorTitle) return false
        if (personalAdvice != other.personalAdvice) return false
        if (personalAdviceTitle != other.personalAdviceTitle) return false
        if (formulation != other.formulation) return false
        if (formulationTitle != other.formulationTitle) return false
        if (uses != other.uses) return false
        if (usesTitle != other.usesTitle) return false
        if (consultDoctorTitle != other.consultDoctorTitle) return false
        if (consultDoctorUrl != other.consultDoctorUrl) return false
        if (medicalInfoOtcWarningTitle != other.medicalInfoOtcWarningTitle) return false
        if (potentialLoyaltyPoints != other.potentialLoyaltyPoints) return false
        if (potentialPromotions != other.potentialPromotions) return false
        if (price != other.price) return false
        if (pricePerUnit != other.pricePerUnit) return false
        if (priceRange != other.priceRange) return false
        if (productInformation != other.productInformation) return false
        if (productLoyaltyPoints != other.productLoyaltyPoints) return false
        if (productReferences != other.productReferences) return false
        if (promotions != other.promotions) return false
        if (purchasable != other.purchasable) return false
        if (isProductBundle != other.isProductBundle) return false
        if (rrpEnabled != other.rrpEnabled) return false
        if (rangeName != other.rangeName) return false
        if (roundelCategoryBadge != other.roundelCategoryBadge) return false
        if (roundelCategoryBadges != other.roundelCategoryBadges) return false
        if (reviews != other.reviews) return false
        if (rrpPrice != other.rrpPrice) return false
        if (shippingInfo != other.shippingInfo) return false
        if (shortDescription != other.shortDescription) return false
        if (showPricePerUnit != other.showPricePerUnit) return false
        if (showVATShip != other.showVATShip) return false
        if (size != other.size) return false
        if (stock != other.stock) return false
        if (subscription != other.subscription) return false
        if (summary != other.summary) return false
        if (supplierDescription != other.supplierDescription) return false
        if (tags != other.tags) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (topPromotion != other.topPromotion) return false
        if (markdownPromotion != other.markdownPromotion) return false
        if (memberPromotion != other.memberPromotion) return false
        if (memberPromotionValue != other.memberPromotionValue) return false
        if (mdPromotionRoundelValue != other.mdPromotionRoundelValue) return false
        if (transparency != other.transparency) return false
        if (url != other.url) return false
        if (contentUnitPrice != other.contentUnitPrice) return false
        if (uspMessage1 != other.uspMessage1) return false
        if (variantsCode != other.variantsCode) return false
        if (variantMatrix != other.variantMatrix) return false
        if (variantOptions != other.variantOptions) return false
        if (variantsSwatch != other.variantsSwatch) return false
        if (variantType != other.variantType) return false
        if (variantTypeText != other.variantTypeText) return false
        if (variantValueCategories != other.variantValueCategories) return false
        if (videos != other.videos) return false
        if (volumePrices != other.volumePrices) return false
        if (otherPrices != other.otherPrices) return false
        if (volumePricesFlag != other.volumePricesFlag) return false
        if (whiteLabelShopProduct != other.whiteLabelShopProduct) return false
        if (bazaarVoiceReviewSummary != other.bazaarVoiceReviewSummary) return false
        if (beautyTips != other.beautyTips) return false
        if (restrictedProductGroup != other.restrictedProductGroup) return false
        if (restrictedForWishlist != other.restrictedForWishlist) return false
        if (reviewEnabled != other.reviewEnabled) return false
        if (ageRestricted != other.ageRestricted) return false
        if (allowedOnMobileApp != other.allowedOnMobileApp) return false
        if (external != other.external) return false
        if (realTimeStockEnabled != other.realTimeStockEnabled) return false
        if (gwp != other.gwp) return false
        if (extendedAttributes != other.extendedAttributes) return false
        if (upperEnhancementDescription != other.upperEnhancementDescription) return false
        if (marketplaceProduct != other.marketplaceProduct) return false
        if (selverelEnabled != other.selverelEnabled) return false
        if (offersSummary != other.offersSummary) return false
        if (variantsNumber != other.variantsNumber) return false
        if (priceAtPurchase != other.priceAtPurchase) return false
        if (licensedType != other.licensedType) return false
        if (absentInHybrisProduct != other.absentInHybrisProduct) return false
        if (questionnaireTemplateId != other.questionnaireTemplateId) return false
        if (maxEngravingCharacterAllowed != other.maxEngravingCharacterAllowed) return false
        if (maxEngravingLinesAllowed != other.maxEngravingLinesAllowed) return false
        // Comparing primaryPromotionBanner is the last check, and it mirrors the declaration
        // order, which makes a missing property easy to spot when comparing the chain with the
        // field list.
        if (primaryPromotionBanner != other.primaryPromotionBanner) return false

        // This is reached only when every comparison above found equal values, nulls included.
        return true
    }

    /**
     * Hashing only code keeps the equals/hashCode contract, since two products that pass equals
     * have already matched on code. Example: two products with code "A" but different prices get
     * the same hash and are then told apart by equals. A product with a null code hashes to 0.
     */
    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }

    /**
     * This and the getters below return the stored value unchanged, including null when the JSON
     * lacked the key. No default is applied, so each caller decides how to treat null.
     */
    fun getAbsentInHybrisProduct(): Boolean? = absentInHybrisProduct

    fun getAgeRestricted(): Boolean? = ageRestricted

    fun getAllowedOnMobileApp(): Boolean? = allowedOnMobileApp

    fun getBazaarVoiceReviewSummary(): BazaarVoiceReviewSummary? = bazaarVoiceReviewSummary

    fun getBeautyTips(): String? = beautyTips

    fun getConsultDoctorTitle(): String? = consultDoctorTitle

    fun getConsultDoctorUrl(): String? = consultDoctorUrl

    fun getContentUnitPrice(): String? = contentUnitPrice

    /**
     * The list held by the product is returned directly. Its elements are whatever Gson parsed for
     * extendedAttributes, and it is null when the key was absent.
     */
    fun getExtendedAttributes(): List<ExtendedAttribute>? = extendedAttributes

    fun getExternal(): Boolean? = external

    fun getFormulation(): String? = formulation

    fun getFormulationTitle(): String? = formulationTitle

    fun getGwp(): Boolean? = gwp

    /**
     * Returns 0 because the parcel carries only a JSON string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Gson fills this class from JSON, so a parcel carries it as the same JSON.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A new Gson is built on every call, and flags are ignored. By default Gson leaves null
        // properties out of its output. When the object is rebuilt, those properties simply keep
        // their null initializers, so the round trip still restores them as null. The parcel's
        // size grows with the length of the JSON, nested lists included.
        out.writeString(Gson().toJson(this))
    }

    /**
     * The companion object holds the CREATOR that Android's Parcelable machinery looks for on this
     * class.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // Reads back exactly the one string that writeToParcel wrote, and Gson rebuilds a
            // Product through the no-argument constructor. The two methods must stay in step: a
            // value written on one side needs a matching read in the same position on the other.
            override fun createFromParcel(parcel: Parcel): Product =
                Gson().fromJson(parcel.readString(), Product::class.java)

            // arrayOfNulls returns an array of the requested length with every slot null, for the
            // framework to fill. A size of 0 gives an empty array.
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }

}
