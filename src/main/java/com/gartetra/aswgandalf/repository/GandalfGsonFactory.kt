/*
 * Builds the Gson that decodes the polymorphic GandalfComponent tree. A single runtime type
 * adapter factory is keyed on the JSON field "typeCode" and maps each label string to one concrete
 * component class; GsonBuilder then produces the Gson from it. Each call builds a fresh builder
 * and adapter, so two calls give two separate Gson objects with the same mapping. Adding a
 * component type means importing its class and chaining one more registerSubtype call with its
 * label; nothing else here changes.
 */
package com.gartetra.aswgandalf.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gartetra.asw.consumer2.network.network.RuntimeTypeAdapterFactory
import com.gartetra.aswgandalf.model.GandalfBannerBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfBlocksGridComponent
import com.gartetra.aswgandalf.model.GandalfBlogInspirationComponent
import com.gartetra.aswgandalf.model.GandalfBrandCarouselComponent
import com.gartetra.aswgandalf.model.GandalfCMSParagraphComponent
import com.gartetra.aswgandalf.model.GandalfCategoriesComponent
import com.gartetra.aswgandalf.model.GandalfCategoryCarouselComponent
import com.gartetra.aswgandalf.model.GandalfCategoryCarouselItemComponent
import com.gartetra.aswgandalf.model.GandalfCategoryFeatureComponent
import com.gartetra.aswgandalf.model.GandalfComponent
import com.gartetra.aswgandalf.model.GandalfEnhancedProductBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBannerCarouselComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBrandsCarouselComponent
import com.gartetra.aswgandalf.model.GandalfFeaturedComponent
import com.gartetra.aswgandalf.model.GandalfGeneralContainerComponent
import com.gartetra.aswgandalf.model.GandalfGeneralTabComponent
import com.gartetra.aswgandalf.model.GandalfGridLayoutComponent
import com.gartetra.aswgandalf.model.GandalfHarmochromiaComponent
import com.gartetra.aswgandalf.model.GandalfImageCarouselComponent
import com.gartetra.aswgandalf.model.GandalfImageTextBannerComponent
import com.gartetra.aswgandalf.model.GandalfLastOrderComponent
import com.gartetra.aswgandalf.model.GandalfLoyaltyComponent
import com.gartetra.aswgandalf.model.GandalfSelverelComponent
import com.gartetra.aswgandalf.model.GandalfNavigationTabWithProductCarouselComponent
import com.gartetra.aswgandalf.model.GandalfNavigationTabWithPromoBannersComponent
import com.gartetra.aswgandalf.model.GandalfProductBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfProductCarouselComponent
import com.gartetra.aswgandalf.model.GandalfProductOfDayComponent
import com.gartetra.aswgandalf.model.GandalfPromoBannerComponent
import com.gartetra.aswgandalf.model.GandalfPromoResponsiveBannerComponent
import com.gartetra.aswgandalf.model.GandalfQuickLinksComponent
import com.gartetra.aswgandalf.model.GandalfServicesComponent
import com.gartetra.aswgandalf.model.GandalfSocialComponent
import com.gartetra.aswgandalf.model.GandalfStoreLocatorComponent
import com.gartetra.aswgandalf.model.GandalfTextComponent
import com.gartetra.aswgandalf.model.GandalfTopCategoriesComponent
import com.gartetra.aswgandalf.model.GandalfTopImageCarouselComponent
import com.gartetra.aswgandalf.model.GandalfTopProductsComponent

/**
 * Stateless singleton: createGson keeps no cached instance, so every call pays the full cost of
 * building the builder and the type table again.
 */
object GandalfGsonFactory {
    /**
     * Any code that writes JSON with one Gson and reads it back with another needs both to come
     * from this same mapping. Otherwise a component written under one label may not decode under
     * that label later. Calling this once and sharing the result keeps the two sides consistent.
     */
    fun createGson() : Gson {
        // Labels are matched as exact strings against the value of "typeCode", and they do not
        // follow one pattern. Some keep the Gandalf prefix: "GandalfTopImageCarouselComponent"
        // selects GandalfTopImageCarouselComponent. Others drop it: a "typeCode" of
        // "BrandCarouselComponent" selects GandalfBrandCarouselComponent. Renaming a Kotlin class
        // does not change which JSON selects it, because each label is written out separately.
        // Editing a label string, though, changes which incoming objects map to that class. A
        // "typeCode" value that appears in none of the pairs below has no subclass in this table.
        // The base type, the field name and the flag true are passed to of() once, and every
        // registerSubtype call adds to that same factory before create() builds the Gson.
        return GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                GandalfComponent::class.java,
                "typeCode",
                true
            )
                .registerSubtype(
                    GandalfBrandCarouselComponent::class.java,
                    "BrandCarouselComponent"
                )
                .registerSubtype(
                    GandalfTopImageCarouselComponent::class.java,
                    "GandalfTopImageCarouselComponent"
                )
                .registerSubtype(
                    GandalfLoyaltyComponent::class.java,
                    "GandalfLoyaltyComponent"
                )
                .registerSubtype(
                    GandalfCategoriesComponent::class.java,
                    "CategoriesComponent"
                )
                .registerSubtype(
                    GandalfServicesComponent::class.java,
                    "ServicesComponent"
                )
                .registerSubtype(
                    GandalfImageCarouselComponent::class.java,
                    "GandalfImageCarouselComponent"
                )
                .registerSubtype(
                    GandalfPromoBannerComponent::class.java,
                    "PromoBannerComponent"
                )
                .registerSubtype(
                    GandalfProductCarouselComponent::class.java,
                    "ProductCarouselComponent"
                )
                .registerSubtype(
                    GandalfCategoryFeatureComponent::class.java,
                    "CategoryFeatureComponent"
                )
                .registerSubtype(
                    GandalfGeneralContainerComponent::class.java,
                    "GeneralContainerComponent"
                )
                .registerSubtype(
                    GandalfPromoResponsiveBannerComponent::class.java,
                    "PromoResponsiveBannerComponent"
                )
                .registerSubtype(
                    GandalfBlogInspirationComponent::class.java,
                    "BlogInspirationComponent"
                )
                .registerSubtype(
                    GandalfCategoryCarouselComponent::class.java,
                    "CategoryCarouselComponent"
                )
                .registerSubtype(
                    GandalfCategoryCarouselItemComponent::class.java,
                    "CategoryCarouselItemComponent"
                )
                .registerSubtype(
                    GandalfTopProductsComponent::class.java,
                    "TopProductsComponent"
                )
                .registerSubtype(
                    GandalfProductOfDayComponent::class.java,
                    "GandalfProductOfDayComponent"
                )
                .registerSubtype(
                    GandalfHarmochromiaComponent::class.java,
                    "HarmochromiaComponent"
                )
                .registerSubtype(
                    GandalfGridLayoutComponent::class.java,
                    "GridLayoutComponent"
                )
                .registerSubtype(
                    GandalfBlocksGridComponent::class.java,
                    "BlocksGridComponent"
                )
                .registerSubtype(
                    GandalfBannerBlockSlotComponent::class.java,
                    "BannerBlockSlotComponent"
                )
                .registerSubtype(
                    GandalfProductBlockSlotComponent::class.java,
                    "ProductBlockSlotComponent"
                )
                .registerSubtype(
                    GandalfEnhancedProductBlockSlotComponent::class.java,
                    "EnhancedProductBlockSlotComponent"
                )
                .registerSubtype(
                    GandalfSocialComponent::class.java,
                    "SocialComponent"
                )
                .registerSubtype(
                    GandalfCMSParagraphComponent::class.java,
                    "CMSParagraphComponent"
                )
                .registerSubtype(
                    GandalfSelverelComponent::class.java,
                    "SelverelComponent"
                )
                .registerSubtype(
                    GandalfImageTextBannerComponent::class.java,
                    "ImageTextBannerComponent"
                )
                .registerSubtype(
                    GandalfTextComponent::class.java,
                    "TextComponent"
                )
                .registerSubtype(
                    GandalfLastOrderComponent::class.java,
                    "GandalfLastOrderComponent"
                )
                .registerSubtype(
                    GandalfStoreLocatorComponent::class.java,
                    "GandalfStoreLocatorComponent"
                )
                .registerSubtype(
                    GandalfQuickLinksComponent::class.java,
                    "QuickLinksComponent"
                )
                .registerSubtype(
                    GandalfGeneralTabComponent::class.java,
                    "GeneralTabComponent"
                )
                .registerSubtype(
                    GandalfNavigationTabWithPromoBannersComponent::class.java,
                    "NavigationTabWithPromoBannersComponent"
                )
                .registerSubtype(
                    GandalfNavigationTabWithProductCarouselComponent::class.java,
                    "NavigationTabWithProductCarouselComponent"
                )
                .registerSubtype(
                    GandalfExtendedBrandsCarouselComponent::class.java,
                    "GandalfExtendedBrandsCarouselComponent"
                )
                .registerSubtype(
                    GandalfExtendedBannerCarouselComponent::class.java,
                    "GandalfExtendedBannerCarouselComponent"
                )
                .registerSubtype(
                    GandalfTopCategoriesComponent::class.java,
                    "GandalfTopCategoriesComponent"
                )
                .registerSubtype(
                    GandalfFeaturedComponent::class.java,
                    "FeaturedComponent"
                )
        ).create()
    }
}
