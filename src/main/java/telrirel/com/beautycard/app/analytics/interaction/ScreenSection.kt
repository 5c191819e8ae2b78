/*
 * Screen regions, each holding a lower snake case string value.
 */
package telrirel.com.beautycard.app.analytics.interaction

enum class ScreenSection(val value: String) {
    BODY("body"),
    FOOTER("footer"),
    HEADER("header"),
}
