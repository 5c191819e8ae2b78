package telrirel.com.beautycard.app.analytics

/**
 * The string value, not the constant name, is the key written. Renaming a constant keeps the key;
 * editing the string changes it.
 */
enum class ParametersKey(val value: String) {
    APP_SECTION("app_section"),
    AREA("area"),
    BASE_PRODUCT_ID("base_product_id"),
    BASKET_DISCOUNT("basket_discount"),
    CAMPAIGN("campaign"),
    CAMPAIGN_ID("campaign_id"),
    COLOR("color"),
    CONTENT("content"),
    COUPON("coupon"),
    COUPON_AMOUNT("coupon_amount"),
    COUPON_TYPE("coupon_type"),

    // Custom affiliation values
    AFFILIATION("affiliation"),
    CREATIVE_NAME("creative_name"),
    CREATIVE_SLOT("creative_slot"),
    CURRENCY("currency"),
    FUNNEL_NAME("funnel_name"),
    /**
     * The key is mixed case, unlike the other snake_case keys, so it must be kept exactly as
     * written.
     */
    GIFTCARD_VALUE("giftCard_value"),
    JOURNEY_VARIANT("journey_variant"),

    // index of promotion, home card, etc.
    INDEX("index"),

    // insider events
    INNOVATION_NAME("innovation_name"),
    INNOVATION_STEP("innovation_step"),
    INTERACTION_ID("interaction_id"),
    INTERACTION_TYPE("interaction_type"),
    IS_SAMPLE("is_sample"),

    // ecommerce items properties
    ITEM_BRAND("item_brand"),
    ITEM_CATEGORY("item_category"),

    //base-variant
    ITEM_ID("item_id"),

    //home, shop, product, promo, search, cart... with screen suffix
    ITEM_LIST_ID("item_list_id"),

    //  search term, category1 > category2, promotion name...
    ITEM_LIST_NAME("item_list_name"),

    // event properties
    // index of position of product on the list
    ITEM_LIST_POSITION("item_list_position"),
    ITEM_NAME("item_name"),
    ITEM_VARIANT("item_variant"),
    ITEM_URL("item_url"),
    ITEMS("items"),
    LIST_ID("list_id"),
    LIST_NAME("list_name"),
    LOCATION_ID("location_id"),
    LOYALTY_VALUE("loyalty_value"),
    MEDIUM("medium"),
    METHOD("method"),

    // notifications
    NOTIFICATION_DELIVERY_ID("dId"),
    NOTIFICATION_MESSAGE_ID("mId"),

    // Deep link url
    NOTIFICATION_PAGE_URL("webpage_url"),
    /**
     * The constant name is used as it stands; the key is "image_url".
     */
    NOTIFCATION_IMAGE_URL("image_url"),
    /**
     * Plain "title" is shared wording, so it is not specific to notifications.
     */
    NOTIFICATION_TITLE("title"),
    ORIGINAL_PRICE("original_price"),

    // chose payment method
    PAYMENT_TYPE("payment_type"),
    POINTS_EARNED("points_earned"),
    PRICE("price"),
    PROMO_AMOUNT("promo_amount"),
    PROMO_CODE("promo_code"),
    PROMOTION_ID("promotion_id"),
    PROMOTION_NAME("promotion_name"),
    QUANTITY("quantity"),
    BASKET_QUANTITY("basket_quantity"),

    // top title of screen
    SCREEN_SECTION("screen_section"),

    // linea, innovation, insider, etc.
    SCREEN_TYPE("screen_type"),
    SEARCH_TERM("search_term"),
    SHIPPING("shipping"),
    SHIPPING_TIER("shipping_tier"),
    SOURCE("source"),
    STEP_NAME("step_name"),
    STEP_NUMBER("step_number"),
    STEP_OPTION("step_option"),
    TAX("tax"),
    TERM("term"),

    // for completed trasaction
    TRANSACTION_ID("transaction_id"),
    VALUE("value"),
    DISCOUNT("discount"),

    // other site properties
    WIDGET_ID("widget_id"),
    WIDGET_NAME("widget_name"),
    LANDMARK_NAME("landmark_name"),

    // INSIDER
    SHAPE_POSITION("shape_position"),
    VARIANT_COLOR("variant_color"),

    // MOENGAGE
    EAN("ean"),
    /**
     * The constant is ITEM_IN_STOCK but the key written is "in_stock".
     */
    ITEM_IN_STOCK("in_stock"),
    URL("url"),
    ON_PROMO("on_promo"),
    SUPPLIER("supplier"),
    STOCK_LEVEL("stock_level"),
    VAT_RELIEF("vat_relief"),

    // Miscelaneous
    FIREBASE_TOKEN("firebase_token"),
    CALLED_METHOD("called_method"),
    CUSTOMER_ID("customer_id"),
    HTTP_URL_REQUEST("http_url_request"),
    HTTP_RESPONSE_STATUS("http_response_status"),
    HTTP_RESPONSE_ERROR("http_response_error"),
    API_TOKEN("api_token"),
    API_TOKEN_TYPE("api_token_type"),
}
