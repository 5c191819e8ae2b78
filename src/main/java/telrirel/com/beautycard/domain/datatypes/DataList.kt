package telrirel.com.beautycard.domain.datatypes

/**
 * A read-only list held as one value, so screens can compare it by content.
 */
data class DataList<T>(val items: List<T>) {
    val valueOrNull: List<T>
        get() = items
}
