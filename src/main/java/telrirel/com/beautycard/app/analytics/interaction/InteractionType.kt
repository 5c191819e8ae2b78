/*
 * Kinds of user interaction, each holding a lower snake case string that matches its constant
 * name.
 */
package telrirel.com.beautycard.app.analytics.interaction

enum class InteractionType(val value: String) {
    ADD_TO_CART("add_to_cart"),
    ADD_TO_WISHLIST("add_to_wishlist"),
    CHANGE_SETTING("change_setting"),
    NAVIGATE_APP("navigate_app"),
    NAVIGATE_MENU("navigate_menu"),
    REMOVE_FROM_WISHLIST("remove_from_wishlist"),
    /**
     * The four search levels differ only by their numeric suffix, and nothing here orders or
     * relates them.
     */
    SEARCH_LEVEL_1("search_level_1"),
    SEARCH_LEVEL_2("search_level_2"),
    SEARCH_LEVEL_3("search_level_3"),
    SEARCH_LEVEL_4("search_level_4"),
    SELECT_CONTENT("select_content"),
    SELECT_LANGUAGE("select_language"),
    SELECT_METHOD("select_method"),
    SELECT_PROPERTY("select_property"),
    SELECT_TOOL("select_tool"),
}
