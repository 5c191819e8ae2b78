/*
 * Funnel identifiers, each carrying its wire string in lower snake case.
 */
package telrirel.com.beautycard.app.analytics.funnel

enum class FunnelsName(val value: String) {
    CHECKOUT("checkout"),
    LOGIN("login"),
    REGISTRATION("registration"),
    REGISTRATION_NEW("registration_new"),
    REGISTRATION_EXISTING("registration_existing")
}
