package telrirel.com.beautycard.utils

import android.content.Context

/**
 * Get a string by its name, as defined in strings.xml
 *
 * @receiver the `Context` from which to get the string
 * @param idName the resource id name
 * @return the string defined by the given name
 */
fun Context?.getStringByName(idName: String?): String? {
    if (this == null) return null
    // An unknown name resolves to id 0, and getString then throws Resources.NotFoundException.
    return resources.getString(getStringResourceId(idName))
}

/**
 * Get a string's resource id by its name, as defined in strings.xml
 *
 * @receiver the `Context` from which to get the string
 * @param idName the resource id name
 * @return the string id defined by the given name, or -1 without a `Context`
 */
fun Context?.getStringResourceId(idName: String?): Int {
    if (this == null) return -1
    // Looks the name up at runtime and returns 0 when this package has no string of that name.
    return resources.getIdentifier(idName, "string", packageName)
}

object StringResources {
    fun getStringByName(context: Context?, idName: String?) = context.getStringByName(idName)

    fun getStringResourceId(context: Context?, idName: String?) = context.getStringResourceId(idName)
}
