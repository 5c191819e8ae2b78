/*
 * Helpers used by the form holders: converting a Date to a Calendar, building date formatters on
 * each call, pairing a field container's name with its value, and turning any object into a
 * single-level map by way of its JSON form.
 */
package com.gartetra.form.ext

import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson
import com.gartetra.form.holder.BaseFieldContainer
import telrirel.com.beautycard.utils.TextFormatUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toCalendar(): Calendar = Calendar.getInstance(Locale.getDefault()).also { calendar ->
    calendar.time = this
}

/**
 * A new SimpleDateFormat is built on every call because SimpleDateFormat keeps mutable state and
 * is not thread-safe.
 */
internal fun isoDateFormat(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

internal fun displayDateFormat(): SimpleDateFormat =
    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

/**
 * The formatted value is preferred, and the raw input text is used only when the formatted value
 * is null.
 */
internal fun BaseFieldContainer<*>.toFieldPair(): Pair<String, String> {
    return TextFormatUtils.toStringOrEmpty(field?.name) to
        TextFormatUtils.toStringOrEmpty(formattedValue ?: inputText)
}

/**
 * Gson serializes the object and JsonFlattener collapses nested keys into path keys. The result is
 * null for a null receiver, and also when either step throws, after the stack trace is printed.
 */
fun Any?.toJsonMap(): Map<String, Any?>? {
    var result: Map<String, Any?>? = null
    if (this != null) {
        try {
            result = JsonFlattener.flattenAsMap(Gson().toJson(this))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    return result
}
