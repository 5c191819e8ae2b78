/*
 * Holds the bundle keys for event parameters; EventBuilder uses each constant's value as a key, so
 * changing a value changes what analytics receives.
 */
package com.gartetra.makeup.tracking

enum class Param(val value: String) {
    InnovationName("innovation_name"),
    InnovationStep("innovation_step"),
    JourneyVariant("journey_variant"),
    CategoryKey("category_key"),
    SubcategoryKey("subcategory_key"),
    ItemId("item_id"),
    LookKey("look_key"),
    ScreenName("screen_name"),
    ScreenType("screen_type"),
    ShadeKey("shade_key"),
    ;
}
