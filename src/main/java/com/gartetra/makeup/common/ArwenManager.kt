/*
 * Loads two JSON responses, the product catalog and the placement data, from the configured URLs
 * and keeps the parsed objects in memory for the life of this manager. Each public call does its
 * loading on Dispatchers.IO and returns the results through a callback on the main thread.
 * loadResponse tries the network first, through fetchBody and parseAndCache, and the raw body is
 * stored under a version-named file only after it parses. If the download fails, loadResponse
 * falls back to the copies in JsonStorage. A cached null is not reused, so the next call tries
 * every source again.
 */
package com.gartetra.makeup.common

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.placement.PlacementResponse
import com.gartetra.makeup.utils.JsonStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class ArwenManager(
    private val applicationContext: Context,
    private val versionName: String,
    private val arwenUrl: String?,
    private val placementUrl: String?
) {
    companion object {
        private const val ARWEN_FILENAME = "arwen_makeup_"
        private const val PLACEMENT_FILENAME = "placement_makeup_"
    }

    /**
     * Stays null when every source fails, so the next request retries the download.
     */
    private var arwenResponse: ArwenResponse? = null
    private var placementResponse: PlacementResponse? = null

    private fun loadArwen() {
        if (arwenResponse == null) {
            arwenResponse = loadResponse(applicationContext, versionName, arwenUrl, ARWEN_FILENAME, ArwenResponse::class.java)
        }
    }

    /**
     * The network and file reads block, so they run on IO; the callback runs on Main so the caller
     * can update views directly.
     */
    fun getArwenJson(scope: CoroutineScope, onResponse: (ArwenResponse?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            loadArwen()
            withContext(Dispatchers.Main) {
                onResponse(arwenResponse)
            }
        }
    }

    // The looks screen, the products screen and the products dictionary all read the same response.
    fun getAvailableMakeups(scope: CoroutineScope, onResponse: (ArwenResponse?) -> Unit) = getArwenJson(scope, onResponse)

    fun fetchResponse(scope: CoroutineScope, onResponse: (ArwenResponse?) -> Unit) = getArwenJson(scope, onResponse)

    fun loadArwenResponse(scope: CoroutineScope, onResponse: (ArwenResponse?) -> Unit) = getArwenJson(scope, onResponse)

    private fun loadPlacement() {
        if (placementResponse == null) {
            placementResponse = loadResponse(applicationContext, versionName, placementUrl, PLACEMENT_FILENAME, PlacementResponse::class.java)
        }
    }

    /**
     * Placement is loaded before the catalog, and both reach the callback together; either one can
     * be null on its own.
     */
    fun loadMakeup(scope: CoroutineScope, onResponse: (ArwenResponse?, PlacementResponse?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            loadPlacement()
            loadArwen()
            withContext(Dispatchers.Main) {
                onResponse(arwenResponse, placementResponse)
            }
        }
    }

    // Downloads the response; if that fails, falls back to the locally stored JSON.
    private fun<T> loadResponse(context: Context, appVersion: String, url: String?, jsonFile: String, classOf: Class<T>): T? {
        // A null URL returns at once, so the stored copies are never read for that response.
        if (url == null) return null
        // With versionName "1.2", the catalog is cached at "MakeUp/arwen_makeup_1.2" on Android,
        // where File.separator is "/".
        var readResponse: T? = parseAndCache(context, url, classOf, "MakeUp${File.separator}$jsonFile$appVersion")
        if (readResponse == null) {
            // First fallback, used when the download, parse or save failed; readJsonFromFiles
            // below is tried only if this also gives null.
            readResponse = JsonStorage.readJson(context, appVersion, jsonFile, classOf)
            if (readResponse == null) {
                readResponse = JsonStorage.readJsonFromFiles(context, appVersion, jsonFile, classOf)
            }
        }

        return readResponse
    }

    private fun fetchBody(url: String): String? {
        return try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            // A new client is built for every call, and the request runs synchronously on the
            // calling IO thread; the Firebase wrapper records network performance for it.
            val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

            // use closes the response; any non-2xx status gives null, which makes loadResponse
            // fall back.
            response.use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun <T> parseAndCache(context: Context, url: String, classOf: Class<T>, cacheFile: String): T? {
        val jsonResponse = fetchBody(url)
        // An empty or blank body counts as a failure and is never written to the cache.
        return if (jsonResponse.isNullOrBlank()) {
            null
        } else {
            try {
                // The body is saved only after fromJson returns without throwing, so malformed
                // JSON never replaces a stored copy.
                Gson().fromJson(jsonResponse, classOf).apply {
                    JsonStorage.saveToFilesDir(context, cacheFile, jsonResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
