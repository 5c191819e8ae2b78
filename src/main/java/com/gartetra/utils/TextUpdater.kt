/*
 * Fetches string and plural translations as JSON and installs them in Restring for the default
 * locale, so that views inflated through ViewPump show them. The constructor initialises Restring
 * and the reword interceptor. getUpdatedStrings then builds a version-specific URL from remote
 * config and fetches it on the IO dispatcher. On any exception it falls back to a bundled
 * translation.json, then calls onComplete on the main thread. Each top-level JSON value is either
 * a string or an object of plural forms, and all text is parsed as HTML.
 */
package com.gartetra.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import dev.b3nedikt.restring.PluralKeyword
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import java.util.HashMap
import java.util.Locale

class TextUpdater(context: Context) {
    /**
     * With a SupervisorJob, one failed launch does not cancel the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Keeps the last built URL. If a later version lookup fails, the earlier value stays in use.
     */
    private var translationUrl: String? = null

    companion object {
        private const val TAG = "TextUpdater"
    }

    init {
        Restring.init(context)
        ViewPump.init(RewordInterceptor)
        Log.d(TAG, "Called init")
    }

    private fun updateTranslations(translations: Map<String, Any>) {
        val plurals = HashMap<String, HashMap<PluralKeyword, CharSequence>>()
        val strings = HashMap<String, CharSequence>()
        // Each key is handled in its own try, so one bad entry does not stop the rest.
        translations.forEach {
            Log.d(TAG, "New Translations ${it.key} = ${it.value}")
            try {
                val value = it.value
                if (value is String) {
                    strings[it.key] = toHtmlText(value)
                } else if (value is LinkedTreeMap<*, *>) {
                    // A plural name other than the five listed, such as "other", maps to OTHER.
                    value.forEach { entry ->
                        val pluralKey = when (entry.key) {
                            "one" -> PluralKeyword.ONE
                            "many" -> PluralKeyword.MANY
                            "few" -> PluralKeyword.FEW
                            "two" -> PluralKeyword.TWO
                            "zero" -> PluralKeyword.ZERO
                            else -> PluralKeyword.OTHER
                        }

                        // For {"items": {"one": "1 item", "other": "%d items"}}, plurals["items"]
                        // ends up with ONE and OTHER entries.
                        if (plurals[it.key] == null) {
                            plurals[it.key] = HashMap()
                        }

                        plurals[it.key]?.put(pluralKey, toHtmlText(entry.value.toString()))
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error translating key ${it.key} - ${e.message}")
            }
        }

        // plain strings first, then the plural forms
        Restring.putStrings(Locale.getDefault(), strings)
        Restring.putQuantityStrings(Locale.getDefault(), plurals)
    }

    private fun toHtmlText(text: String): CharSequence {
        // Newlines are turned into breaks before parsing because HTML parsing would otherwise
        // collapse them into spaces.
        val formattedHtml = text.replace("\n", "<br/>")
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(formattedHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(formattedHtml)
        }
        // Falls back to an empty string if parsing yields null.
        return spanned ?: ""
    }

    fun getUpdatedStrings(context: Context, onComplete: (() -> Unit)? = null) {
        // build the translation url with the current version name
        buildTranslationUrl(context)
        // Without a URL the callback still runs, synchronously on the calling thread.
        val url = translationUrl ?: run {
            onComplete?.invoke()
            return
        }

        scope.launch(Dispatchers.IO) {
            try {
                // tries to load translations from dynamic URL
                val request = Request.Builder()
                    .url(url)
                    .build()
                // Network errors, a null body and JSON or cast failures all land in the catch
                // below.
                val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
                val mappedGson = Gson().fromJson(response.body?.string(), Map::class.java) as Map<String, Any>
                // Translations are installed from the IO thread here, not from the main thread.
                updateTranslations(mappedGson)
            } catch (e: Exception) {
                e.printStackTrace()

                // load translations from the local assets
                context.assets.open("translation.json").use { stream ->
                    val content = ByteArray(stream.available())
                    stream.read(content)
                    stream.close()
                    val json = String(content)
                    val mappedGson = Gson().fromJson(json, Map::class.java) as Map<String, Any>
                    updateTranslations(mappedGson)
                }
            }

            // The callback is switched back to the main thread once either source has been
            // applied.
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    private fun buildTranslationUrl(context: Context) {
        val baseUrl = ConfigReader.getStringConfig(SDConfigKey.TranslationURL)
        Log.d(TAG, "Called init url $baseUrl")
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        if (versionName != null) {
            // "2.3.1" becomes "231" and replaces {VERSION_NAME} in the configured base URL.
            val formattedVersionName: String = versionName.replace(".", "")
            translationUrl = baseUrl.replace("{VERSION_NAME}", formattedVersionName)
            Log.d(TAG, "Translation url $translationUrl")
        }
    }
}
