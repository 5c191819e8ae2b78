/*
 * Holds the country, page size and radius used for a store search.
 */
package telrirel.com.beautycard.config

data class StoreSearchParams(
    val country: String,
    val pageSize: Int,
    val radius: Double
)
