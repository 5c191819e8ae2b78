/*
 * One locale the app offers. Only lang and country take part in matching against device locales.
 */
package com.gartetra.asw.consumer2.lang.locale

data class SupportedLocale(
    val configKey: String,
    val lang: String,
    val country: String,
    val code: String? = null,
    val description: String? = null,
    val localesCount: Int = 0,
    val isOverrideLocale: Boolean = true,
    val id: Int = 0
) {
    /**
     * Joined with an underscore, so lang "en" and country "GB" give "en_GB".
     */
    val localeTag: String
        get() = "${lang}_$country"
}
