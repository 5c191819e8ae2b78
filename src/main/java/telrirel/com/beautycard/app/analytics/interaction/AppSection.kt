/*
 * App areas, each paired with a lower snake case string that matches its constant name.
 */
package telrirel.com.beautycard.app.analytics.interaction

enum class AppSection(val value: String) {
    ACCOUNT("account"),
    CHECKOUT("checkout"),
    HOME("home"),
    MY_CARD("my_card"),
    MORE("more"),
    PRODUCTS("products"),
    SCANNER("scanner"),
    SETUP("setup"),
    STORES("stores"),
    WISHLIST("wishlist"),
    MAKE_UP_LOOKS("make_up_looks"),
}
