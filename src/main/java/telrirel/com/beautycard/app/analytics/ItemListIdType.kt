/*
 * Screen labels for item list ids; each constant carries its readable string, so Cart gives "cart
 * screen".
 */
package telrirel.com.beautycard.app.analytics

enum class ItemListIdType(val value: String) {
    Home("home screen"),
    Brand("brand screen"),
    Category("category screen"),
    Product("product screen"),
    Checkout("checkout screen"),
    Innovation("innovation screen"),
    Promotion("promotion screen"),
    Search("search screen"),
    Cart("cart screen"),
}
