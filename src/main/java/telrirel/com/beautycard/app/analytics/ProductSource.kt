/*
 * SELVEREL's item list id is the value of AnalyticsEvents.INNOVATION.
 */
package telrirel.com.beautycard.app.analytics

enum class ProductSource(val itemListId: String) {
    SELVEREL(AnalyticsEvents.INNOVATION.value)
}
