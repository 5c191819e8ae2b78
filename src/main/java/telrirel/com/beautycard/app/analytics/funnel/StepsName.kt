/*
 * Step names, each holding a lower snake case string value.
 */
package telrirel.com.beautycard.app.analytics.funnel

enum class StepsName(val value: String) {
    CREDENTIALS("credentials"),
    PERSONAL_INFO("personal_info"),
    TERMS_CONDITIONS("terms_conditions"),
}
