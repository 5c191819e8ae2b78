/*
 * Closed set of account actions that accountLinks hands to onItemAction when tapped.
 */
package telrirel.com.beautycard.main.more.model

/**
 * For isolating account menu items.
 */
enum class MenuAccount {

    ORDER_HISTORY,
    UPDATE_DETAILS,
    ADDRESS_BOOK,
    CHANGE_LOGIN_CREDENTIALS,
    PRIVACY_PREFERENCES,
    SAVED_PAYMENT_CARDS,
    DELETE_ACCOUNT
}
