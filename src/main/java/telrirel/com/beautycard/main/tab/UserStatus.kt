/*
 * Distinguishes guests from logged-in users with or without a card.
 */
package telrirel.com.beautycard.main.tab

enum class UserStatus {
    LOGGED_WITH_CARD,
    LOGGED_WITHOUT_CARD,
    GUEST
}
