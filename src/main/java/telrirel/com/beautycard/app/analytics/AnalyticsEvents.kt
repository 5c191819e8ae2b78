/*
 * Maps each analytics event constant to the fixed lowercase snake_case string held in its value,
 * and every value is distinct, so a string matches one constant at most; most names mirror their
 * strings, but several do not, so the string must be read from value, not the name.
 */
package telrirel.com.beautycard.app.analytics

/**
 * Possible analytics events.
 * Use [value] to get the string representation of the event.
 */
enum class AnalyticsEvents(val value: String) {
    /**
     * Values follow the lowercased constant name unless noted below, so ADD_PAYMENT_INFO sends
     * add_payment_info.
     */
    ADD_PAYMENT_INFO("add_payment_info"),
    ADD_SHIPPING_INFO("add_shipping_info"),
    ADD_TO_CART("add_to_cart"),
    ADD_TO_WISHLIST("add_to_wishlist"),
    APP_OPEN("app_open"),
    BEGIN_CHECKOUT("begin_checkout"),
    CAMPAIGN_DETAILS("campaign_details"),
    CHECK_AVAILABILITY("check_availability"),
    COMPLETE_FUNNEL_STEP("complete_funnel_step"),
    INSIDER_ADD_TO_CART("insider_add_to_cart"),
    /**
     * The value leaves out the name's DETAIL part, giving insider_view_item rather than
     * insider_view_item_detail.
     */
    INSIDER_VIEW_ITEM_DETAIL("insider_view_item"),
    HAIRCOLOR_OPEN("haircolor_open"),
    HAIRCOLOR_PRODUCTS_OPEN("haircolor_products_open"),
    HAIRCOLOR_SELFIE_OPEN("haircolor_selfie_open"),
    HAIRCOLOR_SELFIE_SAVE("haircolor_selfie_save"),
    HAIRCOLOR_SELFIE_SHARE("haircolor_selfie_share"),
    HAIRCOLOR_SELECTION("haircolor_selection"),
    INNOVATION("innovation"),
    INNOVATION_PDP("innovation_pdp"),
    ITEM_LIST_SORT("item_list_sort"),
    LOGIN("login"),
    MAKEUP_PRODUCTS_ADD_TO_CART("makeup_products_add_to_cart"),
    MAKEUP_PRODUCTS_OPEN("makeup_products_open"),
    MAKEUP_PRODUCTS_OPEN_PRODUCT("makeup_products_open_product"),
    MAKEUP_SELECTION("makeup_selection"),
    MAKEUP_SELFIE_SAVE_PHOTO("makeup_selfie_save_photo"),
    MAKEUP_SELFIE_SHARE("makeup_selfie_share"),
    MAKEUP_START("makeup_start"),
    MAKEUP_TAKE_SELFIE("makeup_take_selfie"),
    PURCHASE("purchase"),
    PUSH_APP_OPEN("push_app_open"),
    REMOVE_FROM_CART("remove_from_cart"),
    REMOVE_FROM_WISHLIST("remove_from_wishlist"),
    SEARCH("search"),
    SELECT_ITEM("select_item"),
    SEND_PASSWORD("send_password"),
    SELECT_PROMOTION("select_promotion"),
    SIGN_UP("sign_up"),
    START_FUNNEL_STEP("start_funnel_step"),
    SUBMIT_FUNNEL_STEP("submit_funnel_step"),
    USER_INTERACTION("user_interaction"),
    VIEW_CART("view_cart"),
    /**
     * As with the insider variant, the value is view_item, not view_item_detail.
     */
    VIEW_ITEM_DETAIL("view_item"),
    SHARE("share"),
    VIEW_ITEM_IMPRESSION("view_item_impression"),
    VIEW_ITEM_LIST("view_item_list"),
    VIEW_PROMOTION("view_promotion"),
    /**
     * Every MAKEUP_TRY_ME constant writes tryme with no underscore in its value, so this one sends
     * makeup_tryme_start; MAKEUP_SPLIT_ON, between them, follows its name.
     */
    MAKEUP_TRY_ME_START("makeup_tryme_start"),
    MAKEUP_TRY_ME_SHAPE_SELECTION("makeup_tryme_shape_selection"),
    MAKEUP_TRY_ME_VARIANT_SELECTION("makeup_tryme_variant_selection"),
    MAKEUP_SPLIT_ON("makeup_split_on"),
    MAKEUP_TRY_ME_PRODUCT_ADD_TO_WISHLIST("makeup_tryme_product_add_to_wishlist"),
    MAKEUP_TRY_ME_PRODUCT_REMOVE_FROM_WISHLIST("makeup_tryme_product_remove_from_wishlist"),
    MAKEUP_TRY_ME_PRODUCT_ADD_TO_CART("makeup_tryme_product_add_to_cart"),
    /**
     * The last entry has no trailing comma, so a new constant added after it needs one here.
     */
    TRACK_SESSION("track_session")
}
