/*
 * A three-valued status, with UNDEFINED for when neither OPEN nor CLOSED applies.
 */
package telrirel.com.beautycard.utils

enum class StoreStockOpeningType {
    OPEN,
    CLOSED,
    UNDEFINED;
}
