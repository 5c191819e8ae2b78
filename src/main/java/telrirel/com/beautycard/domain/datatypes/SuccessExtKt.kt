/*
 * Wraps any value, including null, in Resource.Data as a successful result.
 */
package telrirel.com.beautycard.domain.datatypes

fun <T> T.toSuccess(): Resource.Data<T> = Resource.Data(this)
