/*
 * Turns a product record from JSON into a Kotlin object with Gson, and passes it between Android
 * components as a Parcelable. Gson fills the constructor properties from the JSON keys named in
 * @SerializedName. Every property is nullable, so a key absent from the payload leaves its
 * property null. writeToParcel flattens the properties into a Parcel in one fixed sequence. The
 * nested Creator rebuilds a Product by reading that same sequence back, and it hands nested
 * objects and list elements to each type's own CREATOR. Android finds the reader through the
 * companion CREATOR field, so the writer, the reader and that field must stay in step.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.PriceRange
import com.gartetra.asw.consumer2.network.model.catalog.Category

data class Product(
    @SerializedName("digitalProduct")
    private val digitalProduct: Boolean?,
    @SerializedName("availableForPickup")
    private val availableForPickup: Boolean?,
    @SerializedName("averageRating")
    private var averageRating: Double?,
    @SerializedName("baseOptions")
    private val baseOptions: List<BaseOption>?,
    @SerializedName("baseProduct")
    private val baseProduct: String?,
    @SerializedName("baseProductName")
    private val baseProductName: String?,
    @SerializedName("bestOfferId")
    private val bestOfferId: String?,
    @SerializedName("categories")
    private val categories: List<Category>?,
    @SerializedName("categoriesHierarchy")
    private val categoriesHierarchy: List<ProductCategoriesHierarchy>?,
    @SerializedName("categoryNameHierarchy")
    private val categoryNameHierarchy: String?,
    @SerializedName("classifications")
    private val classifications: List<Classification>?,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("configurable")
    private val configurable: Boolean?,
    @SerializedName("configuratorType")
    private val configuratorType: String?,
    @SerializedName("dailyOffer")
    private val dailyOffer: DailyOffer?,
    @SerializedName("defaultName")
    private val defaultName: String?,
    @SerializedName("defaultSku")
    private val defaultSku: String?,
    @SerializedName("deliveryInfo")
    private val deliveryInfo: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("digitalInfo")
    private val digitalInfo: String?,
    @SerializedName("digitalInfoTitle")
    private val digitalInfoTitle: String?,
    @SerializedName("displayOnly")
    private val displayOnly: Boolean?,
    @SerializedName("displayUnit")
    private val displayUnit: String?,
    @SerializedName("ean")
    private val ean: String?,
    @SerializedName("egiftCard")
    private val egiftCard: Boolean?,
    @SerializedName("engravingEnabled")
    private val engravingEnabled: Boolean?,
    @SerializedName("excludeFromDiscounts")
    private val excludeFromDiscounts: Boolean?,
    @SerializedName("export")
    private val export: Boolean?,
    @SerializedName("charity")
    private val charity: Boolean?,
    @SerializedName("futureStocks")
    private val futureStocks: FutureStock?,
    @SerializedName("galleryImages")
    private val galleryImages: List<ImageResource>?,
    @SerializedName("giftOptionMessageMandatory")
    private val giftOptionMessageMandatory: Boolean?,
    @SerializedName("giftOptionMessageEnabled")
    private val giftOptionMessageEnabled: Boolean?,
    @SerializedName("giftWrappable")
    private val giftWrappable: Boolean?,
    @SerializedName("gloss")
    private val gloss: Double?,
    @SerializedName("hexColor")
    private val hexColor: String?,
    @SerializedName("homeDeliveryOnly")
    private val homeDeliveryOnly: Boolean?,
    @SerializedName("images")
    private val images: List<ImageResource>?,
    @SerializedName("isGiftWrapAvailable")
    private val isGiftWrapAvailable: Boolean?,
    @SerializedName("isLoyaltyProduct")
    private val isLoyaltyProduct: Boolean?,
    @SerializedName("isOfflineProduct")
    private val isOfflineProduct: Boolean?,
    @SerializedName("loyaltyProductPoints")
    private val loyaltyProductPoints: Int?,
    @SerializedName("manufacturer")
    private val manufacturer: String?,
    @SerializedName("masterBrand")
    private val masterBrand: MasterBrand?,
    @SerializedName("giftOptionType")
    private val giftOptionType: String?,
    @SerializedName("maxOrderQuantity")
    private val maxOrderQuantity: Int?,
    @SerializedName("memberPricePerUnit")
    private val memberPricePerUnit: Price?,
    @SerializedName("minOrderQuantity")
    private val minOrderQuantity: Int?,
    @SerializedName("modifiedTime")
    private val modifiedTime: String?,
    @SerializedName("multidimensional")
    private val multidimensional: Boolean?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("numberOfReviews")
    private val numberOfReviews: Int?,
    @SerializedName("fastlane")
    private val fastlane: Boolean?,
    @SerializedName("productCategory")
    private val productCategory: Category?,
    @SerializedName("productDetailComponents")
    private val productDetailComponents: List<String>?,
    @SerializedName("pharmacy")
    private val pharmacy: Boolean?,
    @SerializedName("pharmacyOtcWarning")
    private val pharmacyOtcWarning: String?,
    @SerializedName("powerReviewsReviewSummary")
    private val powerReviewsSummary: PowerReviewsSummary?,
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
    private val personalAdvice: String?,
    @SerializedName("personalAdviceTitle")
    private val personalAdviceTitle: String?,
    @SerializedName("formulation")
    private val formulation: String?,
    @SerializedName("formulationTitle")
    private val formulationTitle: String?,
    @SerializedName("uses")
    private val uses: String?,
    @SerializedName("usesTitle")
    private val usesTitle: String?,
    @SerializedName("consultDoctorTitle")
    private val consultDoctorTitle: String?,
    @SerializedName("consultDoctorUrl")
    private val consultDoctorUrl: String?,
    @SerializedName("medicalInfoOtcWarningTitle")
    private val medicalInfoOtcWarningTitle: String?,
    @SerializedName("potentialLoyaltyPoints")
    private val potentialLoyaltyPoints: Int?,
    @SerializedName("potentialPromotions")
    private val potentialPromotions: List<Promotion>?,
    @SerializedName("price")
    private val price: Price?,
    @SerializedName("pricePerUnit")
    private val pricePerUnit: Price?,
    @SerializedName("priceRange")
    private val priceRange: PriceRange?,
    @SerializedName("productInformation")
    private val productInformation: ProductInformation?,
    @SerializedName("productLoyaltyPoints")
    private val productLoyaltyPoints: Int?,
    @SerializedName("productReferences")
    private val productReferences: List<ProductReference>?,
    @SerializedName("promotions")
    private val promotions: List<TopPromotion>?,
    @SerializedName("purchasable")
    private val purchasable: Boolean?,
    @SerializedName("isProductBundle")
    private val isProductBundle: Boolean?,
    @SerializedName("rrpEnabled")
    private val rrpEnabled: Boolean?,
    @SerializedName("rangeName")
    private val rangeName: String?,
    @SerializedName("roundelCategoryBadge")
    private val roundelCategoryBadge: ProductBadge?,
    @SerializedName("roundelCategoryBadges")
    private val roundelCategoryBadges: List<ProductBadge>?,
    @SerializedName("reviews")
    private val reviews: List<Review>?,
    @SerializedName("rrpPrice")
    private val rrpPrice: String?,
    @SerializedName("shippingInfo")
    private val shippingInfo: String?,
    @SerializedName("shortDescription")
    private val shortDescription: String?,
    @SerializedName("showPricePerUnit")
    private val showPricePerUnit: Boolean?,
    @SerializedName("showVATShip")
    private val showVATShip: Boolean?,
    @SerializedName("size")
    private val size: String?,
    @SerializedName("stock")
    private val stock: Stock?,
    @SerializedName("subscription")
    private val subscription: Boolean?,
    @SerializedName("summary")
    private val summary: String?,
    @SerializedName("supplierDescription")
    private val supplierDescription: String?,
    @SerializedName("tags")
    private val tags: List<String>?,
    @SerializedName("thumbnailImage")
    private val thumbnailImage: ImageResource?,
    @SerializedName("topPromotion")
    private val topPromotion: TopPromotion?,
    @SerializedName("markdownPromotion")
    private val markdownPromotion: TopPromotion?,
    @SerializedName("memberPromotion")
    private val memberPromotion: TopPromotion?,
    @SerializedName("memberPromotionValue")
    private val memberPromotionValue: String?,
    @SerializedName("mdPromotionRoundelValue")
    private val mdPromotionRoundelValue: String?,
    @SerializedName("transparency")
    private val transparency: Double?,
    @SerializedName("url")
    private val url: String?,
    @SerializedName("contentUnitPrice")
    private val contentUnitPrice: String?,
    @SerializedName("uspMessage1")
    private val uspMessage1: String?,
    @SerializedName("variantsCode")
    private val variantsCode: List<String>?,
    @SerializedName("variantMatrix")
    private val variantMatrix: List<VariantMatrix>?,
    @SerializedName("variantOptions")
    private val variantOptions: List<VariantOption>?,
    @SerializedName("variantsSwatch")
    private val variantsSwatch: List<VariantSwatch>?,
    @SerializedName("variantType")
    private val variantType: String?,
    @SerializedName("variantTypeText")
    private val variantTypeText: String?,
    @SerializedName("variantValueCategories")
    private val variantValueCategories: List<VariantValueCategory>?,
    @SerializedName("videos")
    private val videos: List<VideoMedia>?,
    @SerializedName("volumePrices")
    private val volumePrices: List<Price>?,
    @SerializedName("otherPrices")
    private val otherPrices: List<Price>?,
    @SerializedName("volumePricesFlag")
    private val volumePricesFlag: Boolean?,
    @SerializedName("whiteLabelShopProduct")
    private val whiteLabelShopProduct: Boolean?,
    @SerializedName("bazaarVoiceReviewSummary")
    private val bazaarVoiceReviewSummary: BazaarVoiceReviewSummary?,
    @SerializedName("beautyTips")
    private val beautyTips: String?,
    @SerializedName("restrictedProductGroup")
    private val restrictedProductGroup: RestrictedProductGroup?,
    @SerializedName("restrictedForWishlist")
    private val restrictedForWishlist: Boolean?,
    @SerializedName("reviewEnabled")
    private val reviewEnabled: Boolean?,
    @SerializedName("ageRestricted")
    private val ageRestricted: Boolean?,
    @SerializedName("allowedOnMobileApp")
    private val allowedOnMobileApp: Boolean?,
    @SerializedName("external")
    private val external: Boolean?,
    @SerializedName("realTimeStockEnabled")
    private val realTimeStockEnabled: Boolean?,
    @SerializedName("gwp")
    private val gwp: Boolean?,
    @SerializedName("extendedAttributes")
    private val extendedAttributes: List<ExtendedAttribute>?,
    @SerializedName("upperEnhancementDescription")
    private val upperEnhancementDescription: String?,
    @SerializedName("marketplaceProduct")
    private val marketplaceProduct: Boolean?,
    @SerializedName("selverelEnabled")
    private val selverelEnabled: Boolean?,
    @SerializedName("offersSummary")
    private val offersSummary: OffersSummary?,
    @SerializedName("variantsNumber")
    private val variantsNumber: Int?,
    @SerializedName("priceAtPurchase")
    private val priceAtPurchase: Double?,
    @SerializedName("licensedType")
    private val licensedType: String?,
    @SerializedName("absentInHybrisProduct")
    private val absentInHybrisProduct: Boolean?,
    @SerializedName("questionnaireTemplateId")
    private val questionnaireTemplateId: String?,
    @SerializedName("maxEngravingCharacterAllowed")
    private val maxEngravingCharacterAllowed: Int?,
    @SerializedName("maxEngravingLinesAllowed")
    private val maxEngravingLinesAllowed: Int?,
    @SerializedName("primaryPromotionBanner")
    private val primaryPromotionBanner: String?
) : Parcelable {

    // Returning 0 sets no content flags, such as the file-descriptor bit, for this object.
    override fun describeContents(): Int = 0

    // Nullable values are written as a 0/1 presence flag followed by the value itself.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Worked boolean encoding: null writes the single int 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader checks the first int and reads a second one only when the
        // first is not 0. A null boolean therefore takes one int slot and a present one takes two.
        if (digitalProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (digitalProduct) 1 else 0) }
        if (availableForPickup == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (availableForPickup) 1 else 0) }
        // Doubles use the same flag: 0 alone for null, otherwise 1 followed by the raw double.
        // createFromParcel reads the double back with readDouble only after a non-zero flag.
        if (averageRating == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeDouble(averageRating!!) }
        // Lists of Parcelable items are written as a flag, then a count, then each item through
        // its own writeToParcel. For two BaseOption items the stream holds 1, 2, item one, item
        // two. An empty list writes 1, 0 and comes back as an empty ArrayList rather than null, so
        // the two cases stay distinct.
        if (baseOptions == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(baseOptions.size); baseOptions.forEach { it.writeToParcel(out, flags) } }
        // Strings carry no separate flag, because Parcel.writeString records null itself and
        // readString returns it. Each of these lines pairs one-to-one with a readString call at
        // the same position in createFromParcel.
        out.writeString(baseProduct)
        out.writeString(baseProductName)
        out.writeString(bestOfferId)
        // Items are written with writeToParcel directly, not writeParcelable, so no class name
        // goes into the stream. The reader must therefore build each element with
        // Category.CREATOR, and the element type written here must match the creator used there.
        if (categories == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(categories.size); categories.forEach { it.writeToParcel(out, flags) } }
        // Same flag, count and items layout. ProductCategoriesHierarchy.CREATOR must consume
        // exactly the ints and values its writeToParcel produced, or the next slot is read from
        // the wrong position.
        if (categoriesHierarchy == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(categoriesHierarchy.size); categoriesHierarchy.forEach { it.writeToParcel(out, flags) } }
        out.writeString(categoryNameHierarchy)
        // Each element writes itself. If Classification's writer and reader ever disagree, every
        // field after this list in the Product stream is read from a shifted offset.
        if (classifications == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(classifications.size); classifications.forEach { it.writeToParcel(out, flags) } }
        // code is a plain string slot between two flagged fields. Removing or reordering any
        // single slot shifts every read that follows it.
        out.writeString(code)
        // configurable and configuratorType are separate slots. A null boolean here still leaves
        // the following string slot in place.
        if (configurable == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (configurable) 1 else 0) }
        out.writeString(configuratorType)
        // A single nested object is written as flag 1 followed by the object's own fields, or as 0
        // alone. DailyOffer.CREATOR is invoked only after a non-zero flag.
        if (dailyOffer == null) { out.writeInt(0) }
        else { out.writeInt(1); dailyOffer.writeToParcel(out, flags) }
        // Six string slots follow in a row, from defaultName through digitalInfoTitle. Their order
        // here is the order of the matching readString calls.
        out.writeString(defaultName)
        out.writeString(defaultSku)
        out.writeString(deliveryInfo)
        out.writeString(description)
        out.writeString(digitalInfo)
        out.writeString(digitalInfoTitle)
        // displayOnly takes one int when null and two when set. displayUnit and ean then follow as
        // string slots.
        if (displayOnly == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (displayOnly) 1 else 0) }
        out.writeString(displayUnit)
        out.writeString(ean)
        // egiftCard, engravingEnabled, excludeFromDiscounts, export and charity are five flagged
        // booleans in a row. Each takes one int when null and two when set, so this run spans
        // between 5 and 10 ints.
        if (egiftCard == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (egiftCard) 1 else 0) }
        if (engravingEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (engravingEnabled) 1 else 0) }
        if (excludeFromDiscounts == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (excludeFromDiscounts) 1 else 0) }
        if (export == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (export) 1 else 0) }
        if (charity == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (charity) 1 else 0) }
        // futureStocks is a flagged nested object. Its contents are whatever FutureStock's
        // writeToParcel emits, and FutureStock.CREATOR reads them back.
        if (futureStocks == null) { out.writeInt(0) }
        else { out.writeInt(1); futureStocks.writeToParcel(out, flags) }
        // galleryImages and images (below) both hold ImageResource items, and
        // ImageResource.CREATOR rebuilds both. Each list keeps its own flag and count, so one can
        // be null while the other has items.
        if (galleryImages == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(galleryImages.size); galleryImages.forEach { it.writeToParcel(out, flags) } }
        // giftOptionMessageMandatory, giftOptionMessageEnabled and giftWrappable are three
        // independent flagged booleans. Any mix of null, true and false round-trips unchanged.
        if (giftOptionMessageMandatory == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (giftOptionMessageMandatory) 1 else 0) }
        if (giftOptionMessageEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (giftOptionMessageEnabled) 1 else 0) }
        if (giftWrappable == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (giftWrappable) 1 else 0) }
        // gloss is a flagged double. A stored 0.0 writes 1 then 0.0 and reads back as 0.0, not
        // null.
        if (gloss == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeDouble(gloss!!) }
        // hexColor is a string slot, so a null colour is recorded by writeString itself.
        out.writeString(hexColor)
        if (homeDeliveryOnly == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (homeDeliveryOnly) 1 else 0) }
        // Flag, count, then each ImageResource. A list of three images writes 1, 3 and then three
        // serialized items.
        if (images == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(images.size); images.forEach { it.writeToParcel(out, flags) } }
        // isGiftWrapAvailable, isLoyaltyProduct and isOfflineProduct use the same one-or-two-int
        // boolean form.
        if (isGiftWrapAvailable == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (isGiftWrapAvailable) 1 else 0) }
        if (isLoyaltyProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (isLoyaltyProduct) 1 else 0) }
        if (isOfflineProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (isOfflineProduct) 1 else 0) }
        // Nullable ints write 0 alone for null, otherwise 1 and the value. The flag, not the
        // value, decides null: 0 points writes 1, 0 and reads back as 0.
        if (loyaltyProductPoints == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(loyaltyProductPoints!!) }
        out.writeString(manufacturer)
        // masterBrand is a flagged nested object, rebuilt by MasterBrand.CREATOR.
        if (masterBrand == null) { out.writeInt(0) }
        else { out.writeInt(1); masterBrand.writeToParcel(out, flags) }
        out.writeString(giftOptionType)
        // maxOrderQuantity and minOrderQuantity (below) round-trip as flagged ints. A null limit
        // stays null rather than becoming 0.
        if (maxOrderQuantity == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(maxOrderQuantity) }
        // memberPricePerUnit is written by Price's own writer and read with Price.CREATOR. price,
        // pricePerUnit, volumePrices and otherPrices are handled the same way.
        if (memberPricePerUnit == null) { out.writeInt(0) }
        else { out.writeInt(1); memberPricePerUnit.writeToParcel(out, flags) }
        if (minOrderQuantity == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(minOrderQuantity) }
        // modifiedTime is carried as a raw string slot. Nothing here parses it.
        out.writeString(modifiedTime)
        if (multidimensional == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (multidimensional) 1 else 0) }
        out.writeString(name)
        // numberOfReviews is a flagged int, independent of the reviews list written further down.
        // The two can disagree without affecting parcelling.
        if (numberOfReviews == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(numberOfReviews!!) }
        if (fastlane == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (fastlane) 1 else 0) }
        // productCategory is read back with Category.CREATOR, the same creator used for the
        // elements of categories.
        if (productCategory == null) { out.writeInt(0) }
        else { out.writeInt(1); productCategory.writeToParcel(out, flags) }
        // String lists use writeStringList, which stores its own length and marks null itself, so
        // no extra flag is written. createStringArrayList on the reading side returns null or a
        // new ArrayList to match.
        out.writeStringList(productDetailComponents)
        // pharmacy is a flagged boolean. It is followed by the pharmacyOtcWarning string slot.
        if (pharmacy == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (pharmacy) 1 else 0) }
        out.writeString(pharmacyOtcWarning)
        // The property is powerReviewsSummary even though its JSON key differs. In the parcel it
        // is a flagged object read by PowerReviewsSummary.CREATOR.
        if (powerReviewsSummary == null) { out.writeInt(0) }
        else { out.writeInt(1); powerReviewsSummary.writeToParcel(out, flags) }
        // Fourteen consecutive string slots run from documentationUrl to
        // medicalInfoOtcWarningTitle. Each one is matched by a readString at the same position in
        // createFromParcel.
        out.writeString(documentationUrl)
        out.writeString(documentationUrlTitle)
        out.writeString(informativeText1)
        out.writeString(informativeText1Title)
        out.writeString(otcProductIndicatorTitle)
        out.writeString(personalAdvice)
        out.writeString(personalAdviceTitle)
        out.writeString(formulation)
        out.writeString(formulationTitle)
        out.writeString(uses)
        out.writeString(usesTitle)
        out.writeString(consultDoctorTitle)
        out.writeString(consultDoctorUrl)
        out.writeString(medicalInfoOtcWarningTitle)
        // potentialLoyaltyPoints is a flagged int. It is parcelled separately from
        // loyaltyProductPoints and productLoyaltyPoints.
        if (potentialLoyaltyPoints == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(potentialLoyaltyPoints!!) }
        // potentialPromotions items are rebuilt with Promotion.CREATOR, whereas the promotions
        // list below uses TopPromotion.CREATOR. Swapping either creator would misread the stream.
        if (potentialPromotions == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(potentialPromotions.size); potentialPromotions.forEach { it.writeToParcel(out, flags) } }
        // price, pricePerUnit and priceRange are three flagged objects in sequence. priceRange is
        // read by PriceRange.CREATOR.
        if (price == null) { out.writeInt(0) }
        else { out.writeInt(1); price.writeToParcel(out, flags) }
        if (pricePerUnit == null) { out.writeInt(0) }
        else { out.writeInt(1); pricePerUnit.writeToParcel(out, flags) }
        if (priceRange == null) { out.writeInt(0) }
        else { out.writeInt(1); priceRange.writeToParcel(out, flags) }
        // productInformation is a flagged nested object. Its size in the stream depends entirely
        // on ProductInformation's own writer.
        if (productInformation == null) { out.writeInt(0) }
        else { out.writeInt(1); productInformation.writeToParcel(out, flags) }
        // productLoyaltyPoints is a flagged int, so a null value stays null after the round trip.
        if (productLoyaltyPoints == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(productLoyaltyPoints) }
        // productReferences is written as flag, count, then each ProductReference. Its reader is
        // ProductReference.CREATOR.
        if (productReferences == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(productReferences.size); productReferences.forEach { it.writeToParcel(out, flags) } }
        // promotions items are TopPromotion, the same type as the topPromotion, markdownPromotion
        // and memberPromotion objects written later.
        if (promotions == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(promotions.size); promotions.forEach { it.writeToParcel(out, flags) } }
        // purchasable, isProductBundle and rrpEnabled are three flagged booleans. The reader turns
        // any non-zero second int into true.
        if (purchasable == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (purchasable!!) 1 else 0) }
        if (isProductBundle == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (isProductBundle!!) 1 else 0) }
        if (rrpEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (rrpEnabled!!) 1 else 0) }
        // rangeName is a string slot between rrpEnabled and the badge fields.
        out.writeString(rangeName)
        // roundelCategoryBadge is a single flagged ProductBadge. roundelCategoryBadges below is a
        // list of the same type, and both are read with ProductBadge.CREATOR.
        if (roundelCategoryBadge == null) { out.writeInt(0) }
        else { out.writeInt(1); roundelCategoryBadge.writeToParcel(out, flags) }
        if (roundelCategoryBadges == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(roundelCategoryBadges.size); roundelCategoryBadges.forEach { it.writeToParcel(out, flags) } }
        // reviews is written as flag, count, then each Review. An empty list writes 1, 0.
        if (reviews == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(reviews.size); reviews.forEach { it.writeToParcel(out, flags) } }
        // rrpPrice is a string slot and is never converted to a number here. shippingInfo and
        // shortDescription follow as strings.
        out.writeString(rrpPrice)
        out.writeString(shippingInfo)
        out.writeString(shortDescription)
        // showPricePerUnit and showVATShip are flagged booleans written back to back.
        if (showPricePerUnit == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (showPricePerUnit!!) 1 else 0) }
        if (showVATShip == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (showVATShip!!) 1 else 0) }
        // size is a string slot. It is unrelated to any list count in the stream.
        out.writeString(size)
        // stock is a flagged nested object, read back by Stock.CREATOR.
        if (stock == null) { out.writeInt(0) }
        else { out.writeInt(1); stock.writeToParcel(out, flags) }
        // subscription is a flagged boolean. The summary and supplierDescription string slots
        // follow it.
        if (subscription == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (subscription!!) 1 else 0) }
        out.writeString(summary)
        out.writeString(supplierDescription)
        // tags uses the self-describing string-list form, so an absent list needs no flag here.
        out.writeStringList(tags)
        // thumbnailImage is a single ImageResource, read with the same creator as the
        // galleryImages and images elements.
        if (thumbnailImage == null) { out.writeInt(0) }
        else { out.writeInt(1); thumbnailImage.writeToParcel(out, flags) }
        // topPromotion, markdownPromotion and memberPromotion each carry their own flag. Any
        // combination of them can be null after reading.
        if (topPromotion == null) { out.writeInt(0) }
        else { out.writeInt(1); topPromotion.writeToParcel(out, flags) }
        if (markdownPromotion == null) { out.writeInt(0) }
        else { out.writeInt(1); markdownPromotion.writeToParcel(out, flags) }
        if (memberPromotion == null) { out.writeInt(0) }
        else { out.writeInt(1); memberPromotion.writeToParcel(out, flags) }
        // memberPromotionValue and mdPromotionRoundelValue are string slots written after the
        // three promotion objects.
        out.writeString(memberPromotionValue)
        out.writeString(mdPromotionRoundelValue)
        // transparency is a flagged double, read back with readDouble.
        if (transparency == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeDouble(transparency!!) }
        // url, contentUnitPrice and uspMessage1 are three string slots in this order.
        out.writeString(url)
        out.writeString(contentUnitPrice)
        out.writeString(uspMessage1)
        // variantsCode is a string list in the writeStringList form, with no extra flag.
        out.writeStringList(variantsCode)
        // variantMatrix, variantOptions and variantsSwatch are three lists in a row. Each has its
        // own flag and count, read with the matching element type's CREATOR.
        if (variantMatrix == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(variantMatrix.size); variantMatrix.forEach { it.writeToParcel(out, flags) } }
        if (variantOptions == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(variantOptions.size); variantOptions.forEach { it.writeToParcel(out, flags) } }
        if (variantsSwatch == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(variantsSwatch.size); variantsSwatch.forEach { it.writeToParcel(out, flags) } }
        // variantType and variantTypeText are string slots between the swatch list and the variant
        // value categories.
        out.writeString(variantType)
        out.writeString(variantTypeText)
        // variantValueCategories is written as flag, count, then each VariantValueCategory.
        if (variantValueCategories == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(variantValueCategories.size); variantValueCategories.forEach { it.writeToParcel(out, flags) } }
        // videos is written as flag, count, then each VideoMedia.
        if (videos == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(videos.size); videos.forEach { it.writeToParcel(out, flags) } }
        // volumePrices and otherPrices are both lists of Price with separate flags and counts.
        // Both are rebuilt with Price.CREATOR.
        if (volumePrices == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(volumePrices.size); volumePrices.forEach { it.writeToParcel(out, flags) } }
        if (otherPrices == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(otherPrices.size); otherPrices.forEach { it.writeToParcel(out, flags) } }
        // volumePricesFlag is parcelled independently of volumePrices. A null list can sit next to
        // a true flag, and each round-trips as written.
        if (volumePricesFlag == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (volumePricesFlag!!) 1 else 0) }
        // whiteLabelShopProduct is a flagged boolean.
        if (whiteLabelShopProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (whiteLabelShopProduct!!) 1 else 0) }
        // bazaarVoiceReviewSummary is a flagged object, separate from powerReviewsSummary. Either,
        // both or neither may be null.
        if (bazaarVoiceReviewSummary == null) { out.writeInt(0) }
        else { out.writeInt(1); bazaarVoiceReviewSummary.writeToParcel(out, flags) }
        // beautyTips is a string slot before restrictedProductGroup.
        out.writeString(beautyTips)
        // restrictedProductGroup is a flagged nested object, read by
        // RestrictedProductGroup.CREATOR.
        if (restrictedProductGroup == null) { out.writeInt(0) }
        else { out.writeInt(1); restrictedProductGroup.writeToParcel(out, flags) }
        // Seven flagged booleans run from restrictedForWishlist to gwp. This run spans between 7
        // and 14 ints, depending on how many are null.
        if (restrictedForWishlist == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (restrictedForWishlist!!) 1 else 0) }
        if (reviewEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (reviewEnabled!!) 1 else 0) }
        if (ageRestricted == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (ageRestricted!!) 1 else 0) }
        if (allowedOnMobileApp == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (allowedOnMobileApp!!) 1 else 0) }
        if (external == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (external) 1 else 0) }
        if (realTimeStockEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (realTimeStockEnabled!!) 1 else 0) }
        if (gwp == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (gwp) 1 else 0) }
        // extendedAttributes is written as flag, count, then each ExtendedAttribute.
        if (extendedAttributes == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(extendedAttributes.size); extendedAttributes.forEach { it.writeToParcel(out, flags) } }
        // upperEnhancementDescription is a string slot.
        out.writeString(upperEnhancementDescription)
        // marketplaceProduct and selverelEnabled are flagged booleans.
        if (marketplaceProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (marketplaceProduct) 1 else 0) }
        if (selverelEnabled == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (selverelEnabled) 1 else 0) }
        // offersSummary is a flagged nested object.
        if (offersSummary == null) { out.writeInt(0) }
        else { out.writeInt(1); offersSummary.writeToParcel(out, flags) }
        // variantsNumber is a flagged int. It is independent of the sizes of the variant lists
        // written earlier.
        if (variantsNumber == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(variantsNumber!!) }
        // priceAtPurchase is a flagged double, not a Price object, so it is read with readDouble
        // rather than a creator.
        if (priceAtPurchase == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeDouble(priceAtPurchase) }
        // licensedType is a string slot, then absentInHybrisProduct follows as a flagged boolean.
        out.writeString(licensedType)
        if (absentInHybrisProduct == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(if (absentInHybrisProduct) 1 else 0) }
        // questionnaireTemplateId is a string slot.
        out.writeString(questionnaireTemplateId)
        // maxEngravingCharacterAllowed and maxEngravingLinesAllowed are flagged ints. A null limit
        // stays null rather than reading back as 0.
        if (maxEngravingCharacterAllowed == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(maxEngravingCharacterAllowed!!) }
        if (maxEngravingLinesAllowed == null) { out.writeInt(0) }
        else { out.writeInt(1); out.writeInt(maxEngravingLinesAllowed!!) }
        // primaryPromotionBanner is the last slot and the last read in createFromParcel. Any new
        // field must be appended after it in both places.
        out.writeString(primaryPromotionBanner)
    }

    // Reads back exactly what writeToParcel writes, in the same order and form.
    class Creator : Parcelable.Creator<Product> {
        // Each argument is one read, named for the field it fills. Kotlin evaluates arguments in
        // the order they are written, so these reads run in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): Product {
            // Each flagged field reads its flag first and skips the value read when the flag is 0.
            // For a list, a second readInt gives the count, which sizes the ArrayList and drives
            // repeat. For example, the ints 1, 3 followed by three serialized items rebuild
            // baseOptions as a three-element list. The Parcel must be positioned at the start of
            // data written by writeToParcel, because every call advances the read position.
            return Product(
                digitalProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                availableForPickup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                averageRating = if (parcel.readInt() == 0) null else parcel.readDouble(),
                baseOptions = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<BaseOption>(it).apply { repeat(it) { add(BaseOption.CREATOR.createFromParcel(parcel)) } } },
                baseProduct = parcel.readString(),
                baseProductName = parcel.readString(),
                bestOfferId = parcel.readString(),
                categories = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Category>(it).apply { repeat(it) { add(Category.CREATOR.createFromParcel(parcel)) } } },
                categoriesHierarchy = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ProductCategoriesHierarchy>(it).apply { repeat(it) { add(ProductCategoriesHierarchy.CREATOR.createFromParcel(parcel)) } } },
                categoryNameHierarchy = parcel.readString(),
                classifications = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Classification>(it).apply { repeat(it) { add(Classification.CREATOR.createFromParcel(parcel)) } } },
                code = parcel.readString(),
                configurable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                configuratorType = parcel.readString(),
                dailyOffer = if (parcel.readInt() == 0) null else DailyOffer.CREATOR.createFromParcel(parcel),
                defaultName = parcel.readString(),
                defaultSku = parcel.readString(),
                deliveryInfo = parcel.readString(),
                description = parcel.readString(),
                digitalInfo = parcel.readString(),
                digitalInfoTitle = parcel.readString(),
                displayOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                displayUnit = parcel.readString(),
                ean = parcel.readString(),
                egiftCard = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                engravingEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                excludeFromDiscounts = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                export = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                charity = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                futureStocks = if (parcel.readInt() == 0) null else FutureStock.CREATOR.createFromParcel(parcel),
                galleryImages = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ImageResource>(it).apply { repeat(it) { add(ImageResource.CREATOR.createFromParcel(parcel)) } } },
                giftOptionMessageMandatory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                giftOptionMessageEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                giftWrappable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                gloss = if (parcel.readInt() == 0) null else parcel.readDouble(),
                hexColor = parcel.readString(),
                homeDeliveryOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                images = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ImageResource>(it).apply { repeat(it) { add(ImageResource.CREATOR.createFromParcel(parcel)) } } },
                isGiftWrapAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLoyaltyProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isOfflineProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                loyaltyProductPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                manufacturer = parcel.readString(),
                masterBrand = if (parcel.readInt() == 0) null else MasterBrand.CREATOR.createFromParcel(parcel),
                giftOptionType = parcel.readString(),
                maxOrderQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                memberPricePerUnit = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                minOrderQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                modifiedTime = parcel.readString(),
                multidimensional = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                name = parcel.readString(),
                numberOfReviews = if (parcel.readInt() == 0) null else parcel.readInt(),
                fastlane = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                productCategory = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                productDetailComponents = parcel.createStringArrayList(),
                pharmacy = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                pharmacyOtcWarning = parcel.readString(),
                powerReviewsSummary = if (parcel.readInt() == 0) null else PowerReviewsSummary.CREATOR.createFromParcel(parcel),
                documentationUrl = parcel.readString(),
                documentationUrlTitle = parcel.readString(),
                informativeText1 = parcel.readString(),
                informativeText1Title = parcel.readString(),
                otcProductIndicatorTitle = parcel.readString(),
                personalAdvice = parcel.readString(),
                personalAdviceTitle = parcel.readString(),
                formulation = parcel.readString(),
                formulationTitle = parcel.readString(),
                uses = parcel.readString(),
                usesTitle = parcel.readString(),
                consultDoctorTitle = parcel.readString(),
                consultDoctorUrl = parcel.readString(),
                medicalInfoOtcWarningTitle = parcel.readString(),
                potentialLoyaltyPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                potentialPromotions = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Promotion>(it).apply { repeat(it) { add(Promotion.CREATOR.createFromParcel(parcel)) } } },
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                pricePerUnit = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                priceRange = if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel),
                productInformation = if (parcel.readInt() == 0) null else ProductInformation.CREATOR.createFromParcel(parcel),
                productLoyaltyPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                productReferences = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ProductReference>(it).apply { repeat(it) { add(ProductReference.CREATOR.createFromParcel(parcel)) } } },
                promotions = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<TopPromotion>(it).apply { repeat(it) { add(TopPromotion.CREATOR.createFromParcel(parcel)) } } },
                purchasable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isProductBundle = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                rrpEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                rangeName = parcel.readString(),
                roundelCategoryBadge = if (parcel.readInt() == 0) null else ProductBadge.CREATOR.createFromParcel(parcel),
                roundelCategoryBadges = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ProductBadge>(it).apply { repeat(it) { add(ProductBadge.CREATOR.createFromParcel(parcel)) } } },
                reviews = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Review>(it).apply { repeat(it) { add(Review.CREATOR.createFromParcel(parcel)) } } },
                rrpPrice = parcel.readString(),
                shippingInfo = parcel.readString(),
                shortDescription = parcel.readString(),
                showPricePerUnit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                showVATShip = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                size = parcel.readString(),
                stock = if (parcel.readInt() == 0) null else Stock.CREATOR.createFromParcel(parcel),
                subscription = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                summary = parcel.readString(),
                supplierDescription = parcel.readString(),
                tags = parcel.createStringArrayList(),
                thumbnailImage = if (parcel.readInt() == 0) null else ImageResource.CREATOR.createFromParcel(parcel),
                topPromotion = if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel),
                markdownPromotion = if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel),
                memberPromotion = if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel),
                memberPromotionValue = parcel.readString(),
                mdPromotionRoundelValue = parcel.readString(),
                transparency = if (parcel.readInt() == 0) null else parcel.readDouble(),
                url = parcel.readString(),
                contentUnitPrice = parcel.readString(),
                uspMessage1 = parcel.readString(),
                variantsCode = parcel.createStringArrayList(),
                variantMatrix = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<VariantMatrix>(it).apply { repeat(it) { add(VariantMatrix.CREATOR.createFromParcel(parcel)) } } },
                variantOptions = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<VariantOption>(it).apply { repeat(it) { add(VariantOption.CREATOR.createFromParcel(parcel)) } } },
                variantsSwatch = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<VariantSwatch>(it).apply { repeat(it) { add(VariantSwatch.CREATOR.createFromParcel(parcel)) } } },
                variantType = parcel.readString(),
                variantTypeText = parcel.readString(),
                variantValueCategories = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<VariantValueCategory>(it).apply { repeat(it) { add(VariantValueCategory.CREATOR.createFromParcel(parcel)) } } },
                videos = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<VideoMedia>(it).apply { repeat(it) { add(VideoMedia.CREATOR.createFromParcel(parcel)) } } },
                volumePrices = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Price>(it).apply { repeat(it) { add(Price.CREATOR.createFromParcel(parcel)) } } },
                otherPrices = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<Price>(it).apply { repeat(it) { add(Price.CREATOR.createFromParcel(parcel)) } } },
                volumePricesFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                whiteLabelShopProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                bazaarVoiceReviewSummary = if (parcel.readInt() == 0) null else BazaarVoiceReviewSummary.CREATOR.createFromParcel(parcel),
                beautyTips = parcel.readString(),
                restrictedProductGroup = if (parcel.readInt() == 0) null else RestrictedProductGroup.CREATOR.createFromParcel(parcel),
                restrictedForWishlist = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reviewEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ageRestricted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowedOnMobileApp = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                external = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                realTimeStockEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                gwp = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                extendedAttributes = if (parcel.readInt() == 0) null else parcel.readInt().let { ArrayList<ExtendedAttribute>(it).apply { repeat(it) { add(ExtendedAttribute.CREATOR.createFromParcel(parcel)) } } },
                upperEnhancementDescription = parcel.readString(),
                marketplaceProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                selverelEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                offersSummary = if (parcel.readInt() == 0) null else OffersSummary.CREATOR.createFromParcel(parcel),
                variantsNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                priceAtPurchase = if (parcel.readInt() == 0) null else parcel.readDouble(),
                licensedType = parcel.readString(),
                absentInHybrisProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                questionnaireTemplateId = parcel.readString(),
                maxEngravingCharacterAllowed = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxEngravingLinesAllowed = if (parcel.readInt() == 0) null else parcel.readInt(),
                primaryPromotionBanner = parcel.readString()
            )
        }

        /**
         * The Parcel framework calls this when unparcelling arrays of Product. It returns an array
         * of size null slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    // The companion holds one shared Creator. Creator keeps no state, so that single instance
    // serves every read.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
