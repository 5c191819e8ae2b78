/*
 * Wraps the receiver list in a DataList.
 */
package telrirel.com.beautycard.domain.datatypes

fun <T> List<T>.toListResource(): DataList<T> = DataList(this)
