/*
 * Maps the resolved device or stored locale onto the app's supportedEnvironments list, and falls
 * back to its first entry (which throws if the list is empty) when nothing matches.
 */
package com.gartetra.asw.consumer2.lang

import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.lang.locale.LocaleHelper
import com.gartetra.asw.consumer2.lang.locale.SupportedLocale
import java.util.Locale

fun ConsumerApp.findSupportedLocale(getPersisted: Boolean): SupportedLocale {
    return findMatchingLocale(
        LocaleHelper.resolveLocale(
            this,
            getPersisted
        )
    ) ?: supportedEnvironments.first()
}

fun ConsumerApp.findMatchingLocale(locale: Locale): SupportedLocale? {
    return supportedEnvironments.firstOrNull {
        // Language and country must both match case-sensitively, so a locale with an empty country
        // never matches an entry that has one.
        locale.country.equals(it.country, ignoreCase = false) && locale.language.equals(it.lang, ignoreCase = false)
    }
}
