/*
 * Holds one product record as an immutable-by-default bag of optional values, with `category` as
 * the only argument every caller must supply. `@Parcelize` generates the `Parcelable` code, so a
 * `Product` can be put in an Intent or Bundle and rebuilt on the other side with every constructor
 * property restored. Nested model types such as `Price`, `PriceRange`, `Category` and
 * `ImageResource` are written without `@RawValue`. Parcelize therefore has to know how to write
 * each of them itself, and a nested type it cannot handle stops the build. The loosely typed
 * `List<Any?>` fields are the exception, as described on the class.
 */
package com.gartetra.asw.consumer2.network.model.product

import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.PriceRange
import com.gartetra.asw.consumer2.network.model.catalog.Category
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Product(
    val activeDineIn: Boolean? = false,

    val activeDriveThru: Boolean? = null,

    val activeEligible: Double? = null,

    val allergenics: List<@RawValue Any?>? = null,

    val awardImageName: String? = null,

    val brandAwardsImageName: String? = null,

    val captionPromotions: String? = null,

    val categoryNamesForProductSeo: List<@RawValue Any?>? = null,

    val categoryNamesForUrl: List<@RawValue Any?>? = null,

    val categoryPathForUrl: String? = null,

    val caption: List<@RawValue Any?>? = null,

    val category: String,

    val recommendation: Boolean? = null,

    val createdOn: String? = null,

    val dailyOffer: DailyOffer? = null,

    val description: String? = null,

    val detailedDescription: String? = null,

    val effectiveOn: String? = null,

    val expireOn: String? = null,

    val brand: String? = null,

    val flag: String? = null,

    val flagEligible: Boolean? = null,

    val credit: String? = null,

    val currency: String? = null,

    val promotionEligible: Boolean? = null,

    val isAvailable: Boolean? = null,

    val isFeatured: Boolean? = null,

    val isOnline: Boolean? = null,

    val isExclusive: Boolean? = null,

    val futureStock: FutureStock? = null,

    val gallery: List<@RawValue Any?>? = null,

    val isActive: Boolean? = null,

    val isDelist: Boolean? = null,

    val isDelistProduct: Boolean? = null,

    val billId: Double? = null,

    val billDate: String? = null,

    val isBundle: Boolean? = null,

    var stockDetails: List<@RawValue Any?>? = null,

    val flagTemperature: Boolean? = null,

    val isDigitScale: Boolean? = null,

    val order: Boolean? = null,

    val brands: Int? = null,

    val billDateExec: String? = null,

    val masterBrand: MasterBrand? = null,

    val name: String? = null,

    val ratingPrice: Int? = null,

    val price: Price? = null,

    val ratingQuality: Int? = null,

    val eligible: String? = null,

    val isVisible: Boolean? = null,

    val orderType: String? = null,

    val ratingValue: Int? = null,

    val isQuickOrderBlock: Boolean? = null,

    val associatedCategory: Category? = null,

    val productRestrict: List<@RawValue Any?>? = null,

    val new: Boolean? = null,

    val eligiblePaks: String? = null,

    val powerReviewsSummary: PowerReviewsSummary? = null,

    val bazaarvoiceProductId: String? = null,

    val redirectUrl: String? = null,

    val daysOpen: String? = null,

    val hoursOpen: String? = null,

    val icon: String? = null,

    val productPickingType: String? = null,

    val kitchenDescription: String? = null,

    val productPck: String? = null,

    val requestDate: String? = null,

    val idStad: String? = null,

    val statusRegistry: String? = null,

    val keywords: String? = null,

    val productMarketing: String? = null,

    val frankfurterUrl: String? = null,

    val retail: Int? = null,

    val moreProducts: List<@RawValue Any?>? = null,

    val price2: Price? = null,

    val price3: Price? = null,

    val newFromPrice: PriceRange? = null,

    val productInformation: ProductInformation? = null,

    val lengthProduct: Int? = null,

    val inStorePrices: List<@RawValue Any?>? = null,

    val moreImageNames: List<@RawValue Any?>? = null,

    val supportsImage: Boolean? = null,

    val isSponsored: Boolean? = null,

    val isPreorder: Boolean? = null,

    val image: String? = null,

    val productBadge: ProductBadge? = null,

    val relatedProducts: List<@RawValue Any?>? = null,

    val accessories: List<@RawValue Any?>? = null,

    val moreProductsDescription: String? = null,

    val shippingRestrictions: String? = null,

    val unitPriceBySystem: String? = null,

    val isReturnable: Boolean? = null,

    val isClearance: Boolean? = null,

    val swellProductId: String? = null,

    val stock: Stock? = null,

    val isCallCentreLimited: Boolean? = null,

    val moreAboutProduct: String? = null,

    val bazaarvoiceBrandId: String? = null,

    val videos: List<@RawValue Any?>? = null,

    val supportImage: ImageResource? = null,

    val topPromotion: TopPromotion? = null,

    val topPromotion2: TopPromotion? = null,

    val topPromotion3: TopPromotion? = null,

    val itemTypeForCart: String? = null,

    val productPromotionPacks: String? = null,

    val weight: Double? = null,

    val productCustomCaption: String? = null,

    val productAttributeIds: String? = null,

    val notoriousImages: String? = null,

    val specifications: List<@RawValue Any?>? = null,

    val variants: List<@RawValue Any?>? = null,

    val tags: List<@RawValue Any?>? = null,

    val documents: List<@RawValue Any?>? = null,

    val moreSupportImage: String? = null,

    val idsConsecutive: String? = null,

    val sizes: List<@RawValue Any?>? = null,

    val colors: List<@RawValue Any?>? = null,

    val warranties: List<@RawValue Any?>? = null,

    val bundles: List<@RawValue Any?>? = null,

    val isMarketplace: Boolean? = null,

    val isDigital: Boolean? = null,

    val bazaarVoiceReviewSummary: BazaarVoiceReviewSummary? = null,

    val modelNumber: String? = null,

    val restrictedProductGroup: RestrictedProductGroup? = null,

    val inAnyRestrictedGroup: Boolean? = null,

    val isProductAllowed: Boolean? = null,

    val isGift: Boolean? = false,

    val isSubscribable: Boolean? = false,

    val isAgeRestricted: Boolean? = false,

    val isFreeShipping: Boolean? = false,

    val isPickupAvailable: Boolean? = null,

    val deliveryOptions: List<@RawValue Any?>? = null,

    val productSubcategoryIdList: String? = null,

    val mltEligible: Boolean? = null,

    val mpFulfillment: Boolean? = null,

    val offersSummary: OffersSummary? = null,

    val target: Int? = null,

    val unitPrice: Double? = null,

    val moreAboutProductImg2: String? = null,

    val isDeliveryAvailable: Boolean? = null,

    val slug: String? = null,

    val time: Int? = null,

    val totalQuantityFromOrder: Int? = null,

    val x12InchSpiceSingle: String? = null,
) : Parcelable
