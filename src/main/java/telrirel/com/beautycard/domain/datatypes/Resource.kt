/*
 * Models a value's load state as data, empty, error or loading; error and loading states can still
 * carry an earlier value.
 */
package telrirel.com.beautycard.domain.datatypes

import telrirel.com.beautycard.domain.error.AppException

sealed class Resource<out T> {
    data class Data<T>(val value: T) : Resource<T>()

    object Empty : Resource<Nothing>()

    data class Error<T>(val error: AppException, val value: T?) : Resource<T>()

    data class Loading<T>(val value: T? = null, val extra: Map<String, String> = emptyMap()) : Resource<T>()

    fun getValueOrNull(): T? = when (this) {
        is Data -> value
        Empty -> null
        is Error -> value
        is Loading -> value
    }

    fun isFailure() = this is Error

    fun isLoading() = this is Loading

    /**
     * Keeps any carried value while switching to loading: Data(5) becomes Loading(5), and Empty
     * becomes Loading(null); extra is reset to empty.
     */
    fun toLoading(): Loading<@UnsafeVariance T> = when (this) {
        is Data -> Loading(value)
        Empty -> Loading(null)
        is Error -> Loading(value)
        is Loading -> Loading(value)
    }

    companion object
}
