/*
 * Pairs an optional title and link with its kind.
 */
package telrirel.com.beautycard.deeplink

data class UniversalLink(
        val title: String?,
        val link: String?,
        val type: Type
) {
    enum class Type {
        DEEP_LINK, UNIVERSAL_LINK, PUSH
    }
}
