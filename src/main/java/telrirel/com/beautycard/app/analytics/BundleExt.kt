/*
 * Bundle helpers that write a value only when it is non-null, leaving the key absent otherwise.
 */
package telrirel.com.beautycard.app.analytics

import android.os.Bundle
import android.os.Parcelable

internal fun Bundle.putStringOrIgnore(key: String, data: String?) {
    data?.let {
        // Strings of 100 or more characters are dropped too, so a 99-character value is stored but
        // a 100-character one is not.
        if (data.length < 100) putString(key, data)
    }
}

internal fun Bundle.putIntOrIgnore(key: String, data: Int?) {
    data?.let { putInt(key, data) }
}

internal fun Bundle.putLongOrIgnore(key: String, data: Long?) {
    data?.let { putLong(key, data) }
}

internal fun Bundle.putDoubleOrIgnore(key: String, data: Double?) {
    data?.let { putDouble(key, data) }
}

internal fun Bundle.putStringArrayListOrIgnore(key: String, list: List<String>?) {
    list?.let { putStringArrayList(key, ArrayList(it)) }
}

internal fun Bundle.putBooleanStringOrIgnore(key: String, condition: Boolean?) {
    condition?.let {
        // Booleans go in as the strings "true" or "false", not as Bundle booleans.
        val value = if (it) "true" else "false"
        putString(key, value)
    }
}

internal fun Bundle.putParcelableListOrIgnore(key: String, list: List<Parcelable>?) {
    list?.let { putParcelableArrayList(key, ArrayList(it)) }
}
