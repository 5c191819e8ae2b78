/*
 * Reads, stores and applies the user's chosen language and country, kept as two strings in the
 * default SharedPreferences. resolveLocale builds a Locale from the stored pair, or from the JVM
 * default when getPersisted is false. applyLocale first saves the pair, then sets the JVM default.
 * It returns a context whose configuration carries the new locale, by a route chosen from the API
 * level.
 */
package com.gartetra.asw.consumer2.lang.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    data class Item(
        val language: String,
        val country: String
    )

    private const val KEY_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val KEY_COUNTRY = "Locale.Helper.Selected.Country"

    fun resolveLocale(context: Context, getPersisted: Boolean = true): Locale {
        return if (getPersisted) {
                val defLanguage = Locale.getDefault().language
                val defCountry = Locale.getDefault().country
                // The JVM locale serves as the default, so when nothing is stored the result
                // equals the else branch.
                val selection = LocaleHelper.loadSelection(context, defLanguage, defCountry)
                return Locale(selection.language, selection.country)
            } else {
                Locale(Locale.getDefault().language, Locale.getDefault().country)
            }
    }

    fun loadSelection(context: Context, defaultLanguage: String, defaultCountry: String): Item =
        getPreferences(context).let {
            Item(
                language = it.getString(KEY_LANGUAGE, defaultLanguage) ?: defaultLanguage,
                country = it.getString(KEY_COUNTRY, defaultCountry) ?: defaultCountry
            )
        }

    fun getPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    fun saveSelection(context: Context?, language: String?, country: String?) {
        // A null context makes this a no-op. Otherwise the androidx edit block writes both keys in
        // one batched apply.
        context?.let {
            getPreferences(it).edit {
                this.putString(KEY_LANGUAGE, language)
                this.putString(KEY_COUNTRY, country)
            }
        }
    }

    fun applyLocale(context: Context, language: String, country: String): Context {
        saveSelection(context, language, country)
        // API 24+ builds a new configuration context; older versions update the resources in place
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateConfigurationContext(context, language, country)
        } else {
            updateResources(context, language, country)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun updateConfigurationContext(context: Context, language: String, country: String): Context {
        val locale = Locale(language, country)
        // Also setting the JVM default means later resolveLocale(context, false) calls and
        // locale-dependent formatting see the new locale.
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    fun updateResources(context: Context, language: String, country: String): Context {
        // Same steps as the API 24 route, but the context's own resources are updated in place, so
        // the same context is returned.
        val locale = Locale(language, country)
        Locale.setDefault(locale)

        val resources: Resources = context.resources

        val configuration: Configuration = resources.configuration
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
