/*
 * Holds one product record as Gson maps it from JSON, and lets Android carry it between components
 * as a Parcelable. Gson fills the constructor properties through their @SerializedName keys.
 * writeToParcel flattens those properties into a Parcel, and the nested Creator, reached through
 * the static CREATOR field, reads them back in the same sequence and rebuilds the object through
 * the positional constructor. The Parcel stream holds no field names, so writeToParcel and
 * createFromParcel must visit the properties in the same order with the same encoding. Each nested
 * type's writeToParcel and CREATOR must stay paired in the same way.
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
	@SerializedName("new")
	val isNew: Boolean? = null,
	@SerializedName("purchasable")
	val purchasable: Boolean? = null,
	@SerializedName("totalReviewCount")
	val totalReviewCount: Double? = null,
	@SerializedName("baseOptions")
	val baseOptions: ArrayList<BaseOption>? = null,
	@SerializedName("categoryId")
	val categoryId: String? = null,
	@SerializedName("catalogVersion")
	val catalogVersion: String? = null,
	@SerializedName("approvalStatus")
	val approvalStatus: String? = null,
	@SerializedName("categories")
	val categories: ArrayList<Category>? = null,
	@SerializedName("categoriesHierarchy")
	val categoriesHierarchy: ArrayList<ProductCategoriesHierarchy>? = null,
	@SerializedName("brand")
	val brand: String? = null,
	@SerializedName("classifications")
	val classifications: ArrayList<Classification>? = null,
	@SerializedName("manufacturer")
	val manufacturer: String? = null,
	@SerializedName("availableForPickup")
	val availableForPickup: Boolean? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("dailyOffer")
	val dailyOffer: DailyOffer? = null,
	@SerializedName("exponeaId")
	val exponeaId: String? = null,
	@SerializedName("code")
	val code: String? = null,
	@SerializedName("productStatus")
	val productStatus: String? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("url")
	val url: String? = null,
	@SerializedName("miniCartName")
	val miniCartName: String? = null,
	@SerializedName("giftVoucher")
	val giftVoucher: Boolean? = null,
	@SerializedName("familyName")
	val familyName: String? = null,
	@SerializedName("url_API")
	val urlAPI: String? = null,
	@SerializedName("featured")
	val featured: Boolean? = null,
	@SerializedName("availableForCarMarket")
	val availableForCarMarket: Boolean? = null,
	@SerializedName("flashSale")
	val flashSale: Boolean? = null,
	@SerializedName("dealsProductTag")
	val dealsProductTag: Boolean? = null,
	@SerializedName("onlineExclusive")
	val onlineExclusive: Boolean? = null,
	@SerializedName("futureStocks")
	val futureStocks: FutureStock? = null,
	@SerializedName("images")
	val images: ArrayList<ImageResource>? = null,
	@SerializedName("familyFlag")
	val familyFlag: Boolean? = null,
	@SerializedName("recommendCat")
	val recommendCategory: Boolean? = null,
	@SerializedName("multiDimensional")
	val multiDimensional: Boolean? = null,
	@SerializedName("priceLevel")
	val priceLevel: Double? = null,
	@SerializedName("priceLevelStatus")
	val priceLevelStatus: String? = null,
	@SerializedName("sponsoredFlag")
	val sponsoredFlag: Boolean? = null,
	@SerializedName("tags")
	val tags: ArrayList<ImageResource>? = null,
	@SerializedName("multiDimensionalCarMarket")
	val multiDimensionalCarMarket: Boolean? = null,
	@SerializedName("availableForSpaCorner")
	val availableForSpaCorner: Boolean? = null,
	@SerializedName("availableForAccessoriesStore")
	val availableForAccessoriesStore: Boolean? = null,
	@SerializedName("maxOrderQty")
	val maxOrderQty: Int? = null,
	@SerializedName("parentCategoryCode")
	val parentCategoryCode: String? = null,
	@SerializedName("masterBrand")
	val masterBrand: MasterBrand? = null,
	@SerializedName("valuePack")
	val valuePack: String? = null,
	@SerializedName("discountPercentage")
	val discountPercentage: Int? = null,
	@SerializedName("msp")
	val msp: Price? = null,
	@SerializedName("targetBasePrice")
	val targetBasePrice: Int? = null,
	@SerializedName("basePrice")
	val basePrice: String? = null,
	@SerializedName("tvcmModelFlag")
	val tvcmModelFlag: Boolean? = null,
	@SerializedName("targetStocksCount")
	val targetStocksCount: String? = null,
	@SerializedName("stocksCount")
	val stocksCount: Int? = null,
	@SerializedName("minOrderQty")
	val minOrderQty: Boolean? = null,
	@SerializedName("cpoOptions")
	val cpoOptions: Category? = null,
	@SerializedName("rtoLocations")
	val rtoLocations: ArrayList<String>? = null,
	@SerializedName("bsCarMarket")
	val bsCarMarket: Boolean? = null,
	@SerializedName("description_API")
	val descriptionAPI: String? = null,
	@SerializedName("powerReviewsSummary")
	val powerReviewsSummary: PowerReviewsSummary? = null,
	@SerializedName("descriptionShort_API")
	val descriptionShortAPI: String? = null,
	@SerializedName("descriptionShort")
	val descriptionShort: String? = null,
	@SerializedName("baseProductCode")
	val baseProductCode: String? = null,
	@SerializedName("bestRatings")
	val bestRatings: String? = null,
	@SerializedName("worstRatings")
	val worstRatings: String? = null,
	@SerializedName("productSubType")
	val productSubType: String? = null,
	@SerializedName("language")
	val language: String? = null,
	@SerializedName("countryOfOrigin")
	val countryOfOrigin: String? = null,
	@SerializedName("vibOnlyFlag")
	val vibOnlyFlag: String? = null,
	@SerializedName("paylaterFlag")
	val paylaterFlag: String? = null,
	@SerializedName("preBook")
	val preBook: String? = null,
	@SerializedName("familyProductsUrl")
	val familyProductsUrl: String? = null,
	@SerializedName("familyProductsUrl_API")
	val familyProductsUrlAPI: String? = null,
	@SerializedName("warrantyInfo")
	val warrantyInfo: String? = null,
	@SerializedName("priceLevelRank")
	val priceLevelRank: Int? = null,
	@SerializedName("promotions")
	val promotions: ArrayList<Promotion>? = null,
	@SerializedName("spPrice")
	val spPrice: Price? = null,
	@SerializedName("price")
	val price: Price? = null,
	@SerializedName("priceRange")
	val priceRange: PriceRange? = null,
	@SerializedName("localisationIndicator")
	val localisationIndicator: ProductInformation? = null,
	@SerializedName("avgRating")
	val avgRating: Int? = null,
	@SerializedName("productReferences")
	val productReferences: ArrayList<ProductReference>? = null,
	@SerializedName("topPromotions")
	val topPromotions: ArrayList<TopPromotion>? = null,
	@SerializedName("fastDelivery")
	val fastDelivery: Boolean? = null,
	@SerializedName("fulFilmentUnit")
	val fulfilmentUnit: Boolean? = null,
	@SerializedName("instaAssurePack")
	val instaAssurePack: Boolean? = null,
	@SerializedName("mayLikeSubTitle")
	val mayLikeSubTitle: String? = null,
	@SerializedName("cpoOption")
	val cpoOption: ProductBadge? = null,
	@SerializedName("productBadges")
	val productBadges: ArrayList<ProductBadge>? = null,
	@SerializedName("bestReview")
	val bestReviews: ArrayList<Review>? = null,
	@SerializedName("seoUrl")
	val seoUrl: String? = null,
	@SerializedName("endDate")
	val endDate: String? = null,
	@SerializedName("startDate")
	val startDate: String? = null,
	@SerializedName("carMarketProduct")
	val carMarketProduct: Boolean? = null,
	@SerializedName("spinningImages")
	val spinningImage: Boolean? = null,
	@SerializedName("mayLikeTitle")
	val mayLikeTitle: String? = null,
	@SerializedName("stock")
	val stock: Stock? = null,
	@SerializedName("volumePrice")
	val volumePrice: Boolean? = null,
	@SerializedName("mayLikeLabel")
	val mayLikeLabel: String? = null,
	@SerializedName("packSize")
	val packSize: String? = null,
	@SerializedName("galleryImages")
	val galleryImageUrls: ArrayList<String>? = null,
	@SerializedName("thumbnailImages")
	val thumbnailImages: ImageResource? = null,
	@SerializedName("topPromotion")
	val topPromotion: TopPromotion? = null,
	@SerializedName("carousalPromo")
	val carousalPromo: TopPromotion? = null,
	@SerializedName("calloutBadge")
	val calloutBadge: TopPromotion? = null,
	@SerializedName("summary")
	val summary: String? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("boostFactor")
	val boostFactor: Double? = null,
	@SerializedName("boostName")
	val boostName: String? = null,
	@SerializedName("boostMessage")
	val boostMessage: String? = null,
	@SerializedName("boostType")
	val boostType: String? = null,
	@SerializedName("features")
	val features: ArrayList<String>? = null,
	@SerializedName("variantMatrix")
	val variantMatrix: ArrayList<VariantMatrix>? = null,
	@SerializedName("variantOptions")
	val variantOptions: ArrayList<VariantOption>? = null,
	@SerializedName("variantSwatchIcons")
	val variantSwatchIcons: ArrayList<VariantSwatch>? = null,
	@SerializedName("variantType")
	val variantType: String? = null,
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("variantValueCategories")
	val variantValueCategories: ArrayList<VariantValueCategory>? = null,
	@SerializedName("videoMedia")
	val videoMedia: ArrayList<VideoMedia>? = null,
	@SerializedName("power")
	val power: ArrayList<Price>? = null,
	@SerializedName("prices")
	val prices: ArrayList<Price>? = null,
	@SerializedName("weather")
	val weather: Boolean? = null,
	@SerializedName("mustEquip")
	val mustEquip: Boolean? = null,
	@SerializedName("bazzarVoice")
	val bazzarVoiceReviewSummary: BazaarVoiceReviewSummary? = null,
	@SerializedName("vehicleFitmentType")
	val vehicleFitmentType: String? = null,
	@SerializedName("restrictedProductSaleGroup")
	val restrictedProductSaleGroup: RestrictedProductGroup? = null,
	@SerializedName("carService")
	val carService: Boolean? = null,
	@SerializedName("balancingWeighingServices")
	val balancingWeighingServices: Boolean? = null,
	@SerializedName("inspectionServices")
	val inspectionServices: Boolean? = null,
	@SerializedName("lockNutRemovalServices")
	val lockNutRemovalServices: Boolean? = null,
	@SerializedName("rotationServices")
	val rotationServices: Boolean? = null,
	@SerializedName("tpmsServices")
	val tpmsServices: Boolean? = null,
	@SerializedName("repairServices")
	val repairServices: Boolean? = null,
	@SerializedName("productExtendedAttributes")
	val productExtendedAttributes: ArrayList<ExtendedAttribute>? = null,
	@SerializedName("techSpecs")
	val techSpecs: String? = null,
	@SerializedName("newLaunch")
	val newLaunch: Boolean? = null,
	@SerializedName("wishList")
	val wishList: Boolean? = null,
	@SerializedName("similarVehicleFitment")
	val similarVehicleFitment: OffersSummary? = null,
	@SerializedName("impressions")
	val impressions: Int? = null,
	@SerializedName("endDiscountPrice")
	val endDiscountPrice: Double? = null,
	@SerializedName("endDiscountPriceText")
	val endDiscountPriceText: String? = null,
	@SerializedName("endpriceText")
	val endpriceText: Boolean? = null,
	@SerializedName("priceText")
	val priceText: String? = null,
	@SerializedName("vehicleFitmentInstallationCost")
	val vehicleFitmentInstallationCost: Int? = null,
	@SerializedName("vehicleFitmentDisclaimer")
	val vehicleFitmentDisclaimer: Int? = null,
	@SerializedName("priceStatusMessage")
	val priceStatusMessage: String? = null,
) : Parcelable {
	// Writes the fields in constructor order, in exactly the form Creator.createFromParcel reads them.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable Boolean costs one or two ints: null writes 0, true writes 1 then 1, and false
		// writes 1 then 0. The leading presence int is what lets createFromParcel tell a missing
		// value from false. The other Boolean? properties below use the same pattern, and the
		// reader mirrors it with readInt() == 0 followed by readInt() != 0.
		if (isNew == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (isNew) 1 else 0) }
		if (purchasable == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (purchasable) 1 else 0) }
		// A nullable Double writes the presence int and then the double itself, so
		// totalReviewCount = 12.0 becomes the int 1 followed by 12.0, while null writes only the
		// int 0 and no double.
		if (totalReviewCount == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeDouble(totalReviewCount) }
		// A nullable list of Parcelables is written as presence flag, element count, then each
		// element's own encoding, with no per-element null flag, so every element must be
		// non-null. For two options the stream starts 1, 2 and then holds both payloads back to
		// back. An empty list writes 1, 0 and a null list writes only 0, so the reader restores
		// empty and null as different values.
		if (baseOptions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(baseOptions.size); baseOptions.forEach { it.writeToParcel(parcel, flags) } }
		// Strings go straight to writeString, which records null itself, so they take no presence
		// int; readString at the matching point in createFromParcel gives the null back.
		parcel.writeString(categoryId)
		parcel.writeString(catalogVersion)
		parcel.writeString(approvalStatus)
		// categories and categoriesHierarchy use the same flag, count, elements layout, with each
		// element delegating to its own writeToParcel. Category.CREATOR and
		// ProductCategoriesHierarchy.CREATOR must consume exactly the data those calls produce, or
		// every later field in this parcel is read from the wrong place.
		if (categories == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(categories.size); categories.forEach { it.writeToParcel(parcel, flags) } }
		if (categoriesHierarchy == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(categoriesHierarchy.size); categoriesHierarchy.forEach { it.writeToParcel(parcel, flags) } }
		parcel.writeString(brand)
		// classifications follows the same list layout, with Classification.CREATOR reading each
		// element back in list order.
		if (classifications == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(classifications.size); classifications.forEach { it.writeToParcel(parcel, flags) } }
		parcel.writeString(manufacturer)
		if (availableForPickup == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (availableForPickup) 1 else 0) }
		parcel.writeString(description)
		// A single nested object writes the presence int and then delegates to its own
		// writeToParcel, passing flags through unchanged. Whatever DailyOffer writes here is what
		// DailyOffer.CREATOR must read at the matching step, because nothing records the length of
		// the nested payload.
		if (dailyOffer == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); dailyOffer.writeToParcel(parcel, flags) }
		parcel.writeString(exponeaId)
		parcel.writeString(code)
		parcel.writeString(productStatus)
		parcel.writeString(name)
		parcel.writeString(url)
		parcel.writeString(miniCartName)
		if (giftVoucher == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (giftVoucher) 1 else 0) }
		parcel.writeString(familyName)
		parcel.writeString(urlAPI)
		if (featured == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (featured) 1 else 0) }
		if (availableForCarMarket == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (availableForCarMarket) 1 else 0) }
		if (flashSale == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (flashSale) 1 else 0) }
		if (dealsProductTag == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (dealsProductTag) 1 else 0) }
		if (onlineExclusive == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (onlineExclusive) 1 else 0) }
		// futureStocks uses the single-object pattern with FutureStock's own writer. No length
		// prefix is stored, so the next field starts wherever FutureStock's output ends.
		if (futureStocks == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); futureStocks.writeToParcel(parcel, flags) }
		// images and tags, written further down, are both lists of ImageResource and both come
		// back through ImageResource.CREATOR. thumbnailImages is a single ImageResource and uses
		// the single-object layout instead of the list one.
		if (images == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(images.size); images.forEach { it.writeToParcel(parcel, flags) } }
		if (familyFlag == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (familyFlag) 1 else 0) }
		if (recommendCategory == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (recommendCategory) 1 else 0) }
		if (multiDimensional == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (multiDimensional) 1 else 0) }
		// Same Double layout as totalReviewCount: priceLevel = 2.5 writes 1 then 2.5.
		if (priceLevel == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeDouble(priceLevel) }
		parcel.writeString(priceLevelStatus)
		if (sponsoredFlag == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (sponsoredFlag) 1 else 0) }
		if (tags == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(tags.size); tags.forEach { it.writeToParcel(parcel, flags) } }
		if (multiDimensionalCarMarket == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (multiDimensionalCarMarket) 1 else 0) }
		if (availableForSpaCorner == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (availableForSpaCorner) 1 else 0) }
		if (availableForAccessoriesStore == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (availableForAccessoriesStore) 1 else 0) }
		// Nullable Ints follow the Boolean pattern with the value itself in the second int.
		// maxOrderQty = 0 writes 1 then 0 and stays distinct from null, which writes just 0.
		if (maxOrderQty == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(maxOrderQty) }
		parcel.writeString(parentCategoryCode)
		// masterBrand is a single nested object, read back by MasterBrand.CREATOR.
		if (masterBrand == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); masterBrand.writeToParcel(parcel, flags) }
		parcel.writeString(valuePack)
		if (discountPercentage == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(discountPercentage) }
		// msp, spPrice and price are single Price objects, and power and prices are lists of
		// Price. All five are decoded through Price.CREATOR, so a change to Price's layout affects
		// each of these positions.
		if (msp == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); msp.writeToParcel(parcel, flags) }
		if (targetBasePrice == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(targetBasePrice) }
		parcel.writeString(basePrice)
		if (tvcmModelFlag == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (tvcmModelFlag) 1 else 0) }
		// targetStocksCount is declared String and goes through writeString, while stocksCount
		// right after it is Int? and takes the presence-int form. Each reader line must match its
		// property's declared type, not its name.
		parcel.writeString(targetStocksCount)
		if (stocksCount == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(stocksCount) }
		// minOrderQty is declared Boolean?, so it uses the 1/0 Boolean encoding rather than the
		// Int one. Changing its type means changing this line and its reader together.
		if (minOrderQty == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (minOrderQty) 1 else 0) }
		// cpoOptions is a single Category and is decoded by Category.CREATOR, the same reader used
		// for each element of categories.
		if (cpoOptions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); cpoOptions.writeToParcel(parcel, flags) }
		// String lists take no presence int. The Parcel records a null list itself, and
		// createStringArrayList returns null for it, so null and empty lists also stay distinct
		// here.
		parcel.writeStringList(rtoLocations)
		if (bsCarMarket == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (bsCarMarket) 1 else 0) }
		parcel.writeString(descriptionAPI)
		if (powerReviewsSummary == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); powerReviewsSummary.writeToParcel(parcel, flags) }
		// This run of fourteen strings is read back by fourteen consecutive readString calls.
		// Adding or dropping one here without the same change in createFromParcel shifts every
		// field that follows.
		parcel.writeString(descriptionShortAPI)
		parcel.writeString(descriptionShort)
		parcel.writeString(baseProductCode)
		parcel.writeString(bestRatings)
		parcel.writeString(worstRatings)
		parcel.writeString(productSubType)
		parcel.writeString(language)
		parcel.writeString(countryOfOrigin)
		parcel.writeString(vibOnlyFlag)
		parcel.writeString(paylaterFlag)
		parcel.writeString(preBook)
		parcel.writeString(familyProductsUrl)
		parcel.writeString(familyProductsUrlAPI)
		parcel.writeString(warrantyInfo)
		// priceLevelRank is an Int? and takes the flag-plus-value form, so a rank of 5 writes 1
		// then 5.
		if (priceLevelRank == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(priceLevelRank) }
		// promotions is a list of Promotion written element by element after its count.
		if (promotions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(promotions.size); promotions.forEach { it.writeToParcel(parcel, flags) } }
		if (spPrice == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); spPrice.writeToParcel(parcel, flags) }
		if (price == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); price.writeToParcel(parcel, flags) }
		if (priceRange == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); priceRange.writeToParcel(parcel, flags) }
		// localisationIndicator holds a ProductInformation, so ProductInformation.CREATOR decodes
		// it at the matching position.
		if (localisationIndicator == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); localisationIndicator.writeToParcel(parcel, flags) }
		if (avgRating == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(avgRating) }
		// productReferences and topPromotions are both lists with the flag, count, elements
		// layout. Each topPromotions element is a TopPromotion, the same type as the single
		// topPromotion, carousalPromo and calloutBadge written later.
		if (productReferences == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(productReferences.size); productReferences.forEach { it.writeToParcel(parcel, flags) } }
		if (topPromotions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(topPromotions.size); topPromotions.forEach { it.writeToParcel(parcel, flags) } }
		if (fastDelivery == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (fastDelivery) 1 else 0) }
		if (fulfilmentUnit == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (fulfilmentUnit) 1 else 0) }
		if (instaAssurePack == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (instaAssurePack) 1 else 0) }
		parcel.writeString(mayLikeSubTitle)
		// cpoOption is a single ProductBadge, separate from the Category-typed cpoOptions written
		// earlier. Its reader is ProductBadge.CREATOR, the same one used for each productBadges
		// element.
		if (cpoOption == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); cpoOption.writeToParcel(parcel, flags) }
		if (productBadges == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(productBadges.size); productBadges.forEach { it.writeToParcel(parcel, flags) } }
		// bestReviews is a list of Review. A list of 3 writes 1, 3 and then three Review payloads
		// in list order, and the reader rebuilds them in that order.
		if (bestReviews == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(bestReviews.size); bestReviews.forEach { it.writeToParcel(parcel, flags) } }
		parcel.writeString(seoUrl)
		parcel.writeString(endDate)
		parcel.writeString(startDate)
		if (carMarketProduct == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (carMarketProduct) 1 else 0) }
		if (spinningImage == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (spinningImage) 1 else 0) }
		parcel.writeString(mayLikeTitle)
		// stock is a single Stock object with the presence int in front of it.
		if (stock == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); stock.writeToParcel(parcel, flags) }
		if (volumePrice == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (volumePrice) 1 else 0) }
		parcel.writeString(mayLikeLabel)
		parcel.writeString(packSize)
		// galleryImageUrls is a plain string list and goes through writeStringList like
		// rtoLocations and features.
		parcel.writeStringList(galleryImageUrls)
		if (thumbnailImages == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); thumbnailImages.writeToParcel(parcel, flags) }
		// topPromotion, carousalPromo and calloutBadge are three separate single TopPromotion
		// objects, each with its own presence int. Null ones write only 0, and the others write 1
		// followed by the payload.
		if (topPromotion == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); topPromotion.writeToParcel(parcel, flags) }
		if (carousalPromo == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); carousalPromo.writeToParcel(parcel, flags) }
		if (calloutBadge == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); calloutBadge.writeToParcel(parcel, flags) }
		parcel.writeString(summary)
		parcel.writeString(title)
		// boostFactor uses the Double form, so 1.5 writes 1 then 1.5.
		if (boostFactor == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeDouble(boostFactor) }
		parcel.writeString(boostName)
		parcel.writeString(boostMessage)
		parcel.writeString(boostType)
		// features is a string list with no presence int, like galleryImageUrls.
		parcel.writeStringList(features)
		// variantMatrix, variantOptions and variantSwatchIcons are written one after another in
		// the list layout. Each is decoded by the CREATOR of its own element type, and the count
		// written here decides how many times that CREATOR is called.
		if (variantMatrix == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(variantMatrix.size); variantMatrix.forEach { it.writeToParcel(parcel, flags) } }
		if (variantOptions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(variantOptions.size); variantOptions.forEach { it.writeToParcel(parcel, flags) } }
		if (variantSwatchIcons == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(variantSwatchIcons.size); variantSwatchIcons.forEach { it.writeToParcel(parcel, flags) } }
		parcel.writeString(variantType)
		parcel.writeString(type)
		if (variantValueCategories == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(variantValueCategories.size); variantValueCategories.forEach { it.writeToParcel(parcel, flags) } }
		if (videoMedia == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(videoMedia.size); videoMedia.forEach { it.writeToParcel(parcel, flags) } }
		// power and prices are both lists of Price in the same layout. Swapping these two lines
		// would still read without error but would exchange the two lists.
		if (power == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(power.size); power.forEach { it.writeToParcel(parcel, flags) } }
		if (prices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(prices.size); prices.forEach { it.writeToParcel(parcel, flags) } }
		if (weather == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (weather) 1 else 0) }
		if (mustEquip == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (mustEquip) 1 else 0) }
		// bazzarVoiceReviewSummary is a single BazaarVoiceReviewSummary, written under the
		// JSON-mapped property whose key is "bazzarVoice".
		if (bazzarVoiceReviewSummary == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); bazzarVoiceReviewSummary.writeToParcel(parcel, flags) }
		parcel.writeString(vehicleFitmentType)
		// restrictedProductSaleGroup holds a RestrictedProductGroup and is decoded by
		// RestrictedProductGroup.CREATOR.
		if (restrictedProductSaleGroup == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); restrictedProductSaleGroup.writeToParcel(parcel, flags) }
		// These are seven consecutive Boolean? flags. Because they share one encoding, reordering
		// them here alone would raise no error, but it would silently swap their values on
		// reading.
		if (carService == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (carService) 1 else 0) }
		if (balancingWeighingServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (balancingWeighingServices) 1 else 0) }
		if (inspectionServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (inspectionServices) 1 else 0) }
		if (lockNutRemovalServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (lockNutRemovalServices) 1 else 0) }
		if (rotationServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (rotationServices) 1 else 0) }
		if (tpmsServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (tpmsServices) 1 else 0) }
		if (repairServices == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (repairServices) 1 else 0) }
		// productExtendedAttributes is a list of ExtendedAttribute in the flag, count, elements
		// layout.
		if (productExtendedAttributes == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(productExtendedAttributes.size); productExtendedAttributes.forEach { it.writeToParcel(parcel, flags) } }
		parcel.writeString(techSpecs)
		if (newLaunch == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (newLaunch) 1 else 0) }
		if (wishList == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (wishList) 1 else 0) }
		// similarVehicleFitment is declared as an OffersSummary, so OffersSummary.CREATOR reads it
		// back.
		if (similarVehicleFitment == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); similarVehicleFitment.writeToParcel(parcel, flags) }
		if (impressions == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(impressions) }
		// endDiscountPrice uses the Double form, while endDiscountPriceText after it is a String
		// and endpriceText is a Boolean?. Each follows the encoding of its declared type.
		if (endDiscountPrice == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeDouble(endDiscountPrice) }
		parcel.writeString(endDiscountPriceText)
		if (endpriceText == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(if (endpriceText) 1 else 0) }
		parcel.writeString(priceText)
		// vehicleFitmentInstallationCost and vehicleFitmentDisclaimer are both Int? and write 1
		// and the value, or just 0 when null.
		if (vehicleFitmentInstallationCost == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(vehicleFitmentInstallationCost) }
		if (vehicleFitmentDisclaimer == null) { parcel.writeInt(0) }
		else { parcel.writeInt(1); parcel.writeInt(vehicleFitmentDisclaimer) }
		// priceStatusMessage is the last entry and is read last. A property added to the end of
		// the constructor would need to be written after it and read after it.
		parcel.writeString(priceStatusMessage)
	}

	// Returns 0 to declare that the flattened form carries no special objects such as file
	// descriptors.
	override fun describeContents(): Int = 0

	// Reads the fields in constructor order; every nullable non-string value is preceded by a presence flag.
	class Creator : Parcelable.Creator<Product> {
		/**
		 * Each `if (parcel.readInt() == 0) null else ...` consumes the presence int first and only
		 * then the value, mirroring writeToParcel step for step. The values are kept in locals and
		 * passed to the constructor in one call at the end. No field name or length is checked
		 * while reading, so any mismatch in order or encoding shows up as wrong values in every
		 * later field.
		 */
		override fun createFromParcel(parcel: Parcel): Product {
			// Any nonzero second int reads as true; writeToParcel only ever writes 1 or 0 there.
			// The stream 1, 0 gives false, and a lone 0 gives null.
			val isNew =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val purchasable =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// The double is read only after a presence int of 1. With the stream 1, 12.0,
			// totalReviewCount becomes 12.0.
			val totalReviewCount =
				if (parcel.readInt() == 0) null else parcel.readDouble()
			// The count read after the flag sizes the ArrayList up front and drives repeat. Each
			// round hands the same parcel to BaseOption.CREATOR, so the elements are consumed in
			// the order they were written. A count of 0 gives an empty list, not null.
			// writeToParcel only writes non-negative sizes, and a negative count would make the
			// ArrayList constructor throw IllegalArgumentException.
			val baseOptions =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<BaseOption>(it).apply { repeat(it) { add(BaseOption.CREATOR.createFromParcel(parcel)) } } }
			// readString returns whatever writeString stored, including null, so these three
			// strings need no flag check.
			val categoryId = parcel.readString()
			val catalogVersion = parcel.readString()
			val approvalStatus = parcel.readString()
			val categories =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Category>(it).apply { repeat(it) { add(Category.CREATOR.createFromParcel(parcel)) } } }
			val categoriesHierarchy =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ProductCategoriesHierarchy>(it).apply { repeat(it) { add(ProductCategoriesHierarchy.CREATOR.createFromParcel(parcel)) } } }
			val brand = parcel.readString()
			val classifications =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Classification>(it).apply { repeat(it) { add(Classification.CREATOR.createFromParcel(parcel)) } } }
			val manufacturer = parcel.readString()
			val availableForPickup =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val description = parcel.readString()
			// DailyOffer.CREATOR is called only when the flag is nonzero, and it must leave the
			// parcel positioned exactly where exponeaId's string begins.
			val dailyOffer =
				if (parcel.readInt() == 0) null else DailyOffer.CREATOR.createFromParcel(parcel)
			val exponeaId = parcel.readString()
			val code = parcel.readString()
			val productStatus = parcel.readString()
			val name = parcel.readString()
			val url = parcel.readString()
			val miniCartName = parcel.readString()
			val giftVoucher =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val familyName = parcel.readString()
			val urlAPI = parcel.readString()
			val featured =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val availableForCarMarket =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val flashSale =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val dealsProductTag =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val onlineExclusive =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val futureStocks =
				if (parcel.readInt() == 0) null else FutureStock.CREATOR.createFromParcel(parcel)
			val images =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ImageResource>(it).apply { repeat(it) { add(ImageResource.CREATOR.createFromParcel(parcel)) } } }
			val familyFlag =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// This local is named recommendCat while the property is recommendCategory. The
			// constructor call is positional, so only the slot it fills matters, not the name.
			val recommendCat =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val multiDimensional =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val priceLevel =
				if (parcel.readInt() == 0) null else parcel.readDouble()
			val priceLevelStatus = parcel.readString()
			val sponsoredFlag =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val tags =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ImageResource>(it).apply { repeat(it) { add(ImageResource.CREATOR.createFromParcel(parcel)) } } }
			val multiDimensionalCarMarket =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val availableForSpaCorner =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val availableForAccessoriesStore =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// For Int? values the second readInt is the value itself. The stream 1, 0 gives
			// maxOrderQty = 0, while a lone 0 gives null.
			val maxOrderQty =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val parentCategoryCode = parcel.readString()
			val masterBrand =
				if (parcel.readInt() == 0) null else MasterBrand.CREATOR.createFromParcel(parcel)
			val valuePack = parcel.readString()
			val discountPercentage =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val msp =
				if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
			val targetBasePrice =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val basePrice = parcel.readString()
			val tvcmModelFlag =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// targetStocksCount is read as a string and stocksCount as a flagged Int, matching how
			// writeToParcel encodes their declared types.
			val targetStocksCount = parcel.readString()
			val stocksCount =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val minOrderQty =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// cpoOptions is rebuilt by Category.CREATOR, the same reader used for each element of
			// categories.
			val cpoOptions =
				if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
			// createStringArrayList reads the list's own count and returns null for a list stored
			// as null, so no presence int comes before it.
			val rtoLocations = parcel.createStringArrayList()
			val bsCarMarket =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val descriptionAPI = parcel.readString()
			val powerReviewsSummary =
				if (parcel.readInt() == 0) null else PowerReviewsSummary.CREATOR.createFromParcel(parcel)
			// These fourteen readString calls pair one-to-one with the string run in
			// writeToParcel, from descriptionShortAPI through warrantyInfo.
			val descriptionShortAPI = parcel.readString()
			val descriptionShort = parcel.readString()
			val baseProductCode = parcel.readString()
			val bestRatings = parcel.readString()
			val worstRatings = parcel.readString()
			val productSubType = parcel.readString()
			val language = parcel.readString()
			val countryOfOrigin = parcel.readString()
			val vibOnlyFlag = parcel.readString()
			val paylaterFlag = parcel.readString()
			val preBook = parcel.readString()
			val familyProductsUrl = parcel.readString()
			val familyProductsUrlAPI = parcel.readString()
			val warrantyInfo = parcel.readString()
			val priceLevelRank =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val promotions =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Promotion>(it).apply { repeat(it) { add(Promotion.CREATOR.createFromParcel(parcel)) } } }
			val spPrice =
				if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
			// price uses the same Price.CREATOR as msp and spPrice, one after another in the
			// stream.
			val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
			val priceRange =
				if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel)
			val localisationIndicator =
				if (parcel.readInt() == 0) null else ProductInformation.CREATOR.createFromParcel(parcel)
			val avgRating =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val productReferences =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ProductReference>(it).apply { repeat(it) { add(ProductReference.CREATOR.createFromParcel(parcel)) } } }
			val topPromotions =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<TopPromotion>(it).apply { repeat(it) { add(TopPromotion.CREATOR.createFromParcel(parcel)) } } }
			val fastDelivery =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val fulfilmentUnit =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val instaAssurePack =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val mayLikeSubTitle = parcel.readString()
			// cpoOption is read with ProductBadge.CREATOR, unlike cpoOptions, which is read with
			// Category.CREATOR.
			val cpoOption =
				if (parcel.readInt() == 0) null else ProductBadge.CREATOR.createFromParcel(parcel)
			val productBadges =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ProductBadge>(it).apply { repeat(it) { add(ProductBadge.CREATOR.createFromParcel(parcel)) } } }
			val bestReviews =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Review>(it).apply { repeat(it) { add(Review.CREATOR.createFromParcel(parcel)) } } }
			val seoUrl = parcel.readString()
			val endDate = parcel.readString()
			val startDate = parcel.readString()
			val carMarketProduct =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val spinningImage =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val mayLikeTitle = parcel.readString()
			val stock =
				if (parcel.readInt() == 0) null else Stock.CREATOR.createFromParcel(parcel)
			val volumePrice =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val mayLikeLabel = parcel.readString()
			val packSize = parcel.readString()
			val galleryImageUrls = parcel.createStringArrayList()
			// thumbnailImages is a single ImageResource under a presence flag, not a counted list
			// like images and tags.
			val thumbnailImages =
				if (parcel.readInt() == 0) null else ImageResource.CREATOR.createFromParcel(parcel)
			// These are three single TopPromotion reads in the same order as written:
			// topPromotion, carousalPromo, calloutBadge.
			val topPromotion =
				if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel)
			val carousalPromo =
				if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel)
			val calloutBadge =
				if (parcel.readInt() == 0) null else TopPromotion.CREATOR.createFromParcel(parcel)
			val summary = parcel.readString()
			val title = parcel.readString()
			val boostFactor =
				if (parcel.readInt() == 0) null else parcel.readDouble()
			val boostName = parcel.readString()
			val boostMessage = parcel.readString()
			val boostType = parcel.readString()
			val features = parcel.createStringArrayList()
			val variantMatrix =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<VariantMatrix>(it).apply { repeat(it) { add(VariantMatrix.CREATOR.createFromParcel(parcel)) } } }
			val variantOptions =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<VariantOption>(it).apply { repeat(it) { add(VariantOption.CREATOR.createFromParcel(parcel)) } } }
			val variantSwatchIcons =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<VariantSwatch>(it).apply { repeat(it) { add(VariantSwatch.CREATOR.createFromParcel(parcel)) } } }
			val variantType = parcel.readString()
			val type = parcel.readString()
			val variantValueCategories =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<VariantValueCategory>(it).apply { repeat(it) { add(VariantValueCategory.CREATOR.createFromParcel(parcel)) } } }
			val videoMedia =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<VideoMedia>(it).apply { repeat(it) { add(VideoMedia.CREATOR.createFromParcel(parcel)) } } }
			// power and prices both rebuild ArrayList<Price> through Price.CREATOR, in the same
			// order writeToParcel emits them.
			val power =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Price>(it).apply { repeat(it) { add(Price.CREATOR.createFromParcel(parcel)) } } }
			val prices =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<Price>(it).apply { repeat(it) { add(Price.CREATOR.createFromParcel(parcel)) } } }
			val weather =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val mustEquip =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// BazaarVoiceReviewSummary.CREATOR reads the nested payload only when the flag is
			// nonzero, and it fills the property bazzarVoiceReviewSummary.
			val bazzarVoiceReviewSummary =
				if (parcel.readInt() == 0) null else BazaarVoiceReviewSummary.CREATOR.createFromParcel(
					parcel
				)
			val vehicleFitmentType = parcel.readString()
			val restrictedProductSaleGroup =
				if (parcel.readInt() == 0) null else RestrictedProductGroup.CREATOR.createFromParcel(
					parcel
				)
			// These seven Boolean? reads, from carService through repairServices, must keep the
			// same order as the seven writes. Otherwise their values trade places without any
			// error.
			val carService =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val balancingWeighingServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val inspectionServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val lockNutRemovalServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val rotationServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val tpmsServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val repairServices =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val productExtendedAttributes =
				if (parcel.readInt() == 0) null else parcel.readInt()
					.let { ArrayList<ExtendedAttribute>(it).apply { repeat(it) { add(ExtendedAttribute.CREATOR.createFromParcel(parcel)) } } }
			val techSpecs = parcel.readString()
			val newLaunch =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val wishList =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			// similarVehicleFitment is decoded by OffersSummary.CREATOR, matching its declared
			// type.
			val similarVehicleFitment =
				if (parcel.readInt() == 0) null else OffersSummary.CREATOR.createFromParcel(parcel)
			val impressions =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val endDiscountPrice =
				if (parcel.readInt() == 0) null else parcel.readDouble()
			val endDiscountPriceText = parcel.readString()
			val endpriceText =
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val priceText = parcel.readString()
			val vehicleFitmentInstallationCost =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val vehicleFitmentDisclaimer =
				if (parcel.readInt() == 0) null else parcel.readInt()
			// priceStatusMessage is the last value in the stream, so the parcel position after
			// this read is the end of this Product's data.
			val priceStatusMessage = parcel.readString()
			// The arguments are positional, so each local must sit in the slot of the property it
			// was read for. Swapping two arguments of the same type, such as two Boolean? flags or
			// two String? values, still compiles but exchanges their values.
			return Product(
				isNew,
				purchasable,
				totalReviewCount,
				baseOptions,
				categoryId,
				catalogVersion,
				approvalStatus,
				categories,
				categoriesHierarchy,
				brand,
				classifications,
				manufacturer,
				availableForPickup,
				description,
				dailyOffer,
				exponeaId,
				code,
				productStatus,
				name,
				url,
				miniCartName,
				giftVoucher,
				familyName,
				urlAPI,
				featured,
				availableForCarMarket,
				flashSale,
				dealsProductTag,
				onlineExclusive,
				futureStocks,
				images,
				familyFlag,
				recommendCat,
				multiDimensional,
				priceLevel,
				priceLevelStatus,
				sponsoredFlag,
				tags,
				multiDimensionalCarMarket,
				availableForSpaCorner,
				availableForAccessoriesStore,
				maxOrderQty,
				parentCategoryCode,
				masterBrand,
				valuePack,
				discountPercentage,
				msp,
				targetBasePrice,
				basePrice,
				tvcmModelFlag,
				targetStocksCount,
				stocksCount,
				minOrderQty,
				cpoOptions,
				rtoLocations,
				bsCarMarket,
				descriptionAPI,
				powerReviewsSummary,
				descriptionShortAPI,
				descriptionShort,
				baseProductCode,
				bestRatings,
				worstRatings,
				productSubType,
				language,
				countryOfOrigin,
				vibOnlyFlag,
				paylaterFlag,
				preBook,
				familyProductsUrl,
				familyProductsUrlAPI,
				warrantyInfo,
				priceLevelRank,
				promotions,
				spPrice,
				price,
				priceRange,
				localisationIndicator,
				avgRating,
				productReferences,
				topPromotions,
				fastDelivery,
				fulfilmentUnit,
				instaAssurePack,
				mayLikeSubTitle,
				cpoOption,
				productBadges,
				bestReviews,
				seoUrl,
				endDate,
				startDate,
				carMarketProduct,
				spinningImage,
				mayLikeTitle,
				stock,
				volumePrice,
				mayLikeLabel,
				packSize,
				galleryImageUrls,
				thumbnailImages,
				topPromotion,
				carousalPromo,
				calloutBadge,
				summary,
				title,
				boostFactor,
				boostName,
				boostMessage,
				boostType,
				features,
				variantMatrix,
				variantOptions,
				variantSwatchIcons,
				variantType,
				type,
				variantValueCategories,
				videoMedia,
				power,
				prices,
				weather,
				mustEquip,
				bazzarVoiceReviewSummary,
				vehicleFitmentType,
				restrictedProductSaleGroup,
				carService,
				balancingWeighingServices,
				inspectionServices,
				lockNutRemovalServices,
				rotationServices,
				tpmsServices,
				repairServices,
				productExtendedAttributes,
				techSpecs,
				newLaunch,
				wishList,
				similarVehicleFitment,
				impressions,
				endDiscountPrice,
				endDiscountPriceText,
				endpriceText,
				priceText,
				vehicleFitmentInstallationCost,
				vehicleFitmentDisclaimer,
				priceStatusMessage
			)
		}

		/**
		 * Gives Parcel's array helpers storage for a Product array of the requested length; every
		 * slot starts as null until it is filled.
		 */
		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}

	// The CREATOR fields of the nested types, such as Price.CREATOR and BaseOption.CREATOR, are
	// used in the same way by createFromParcel above.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Product> = Creator()
	}
}
