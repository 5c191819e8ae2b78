/*
 * Renders a Price as its value with two decimals, in the default locale's number style, followed
 * by the currency symbol.
 */
package com.gartetra.asw.consumer2.network.extension

import android.text.TextUtils
import com.gartetra.asw.consumer2.network.model.Price
import java.util.Currency

fun Price.formatPrice(): String {
    try {
        return String.format(
            "%.2f " + Currency.getInstance(currencyIso).symbol,
            value
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return if (TextUtils.isEmpty(formattedValue)) "" else formattedValue.orEmpty()
    }
}
