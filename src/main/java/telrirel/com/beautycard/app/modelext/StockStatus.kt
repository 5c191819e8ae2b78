/*
 * Stock states with an enabled flag; only OUT_OF_STOCK is disabled.
 */
package telrirel.com.beautycard.app.modelext

enum class StockStatus(val enabled: Boolean = true) {
    OUT_OF_STOCK(false), ADD_TO_CART, NOTIFY, STORE_STOCK
}
