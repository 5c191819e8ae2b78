/*
 * Caches values as JSON files in a subdirectory of the app's private files directory, one file per
 * key. The file is named by the hex MD5 of the key. put serializes any value with the shared Gson.
 * get reads the file back as a CacheEntry, and returns null when the file is absent, unreadable or
 * not parseable.
 */
package com.gartetra.aswgandalf.repository.localdatasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gartetra.aswgandalf.repository.CacheEntry
import com.gartetra.aswgandalf.repository.CacheStore
import java.io.File
import java.io.FileNotFoundException
import java.math.BigInteger
import java.security.MessageDigest

class FileCacheDataSource(val gson: Gson) : CacheStore<String> {

    val directoryPrefix = "ASWGandalf/"

    override fun get(context: Context, key: String): CacheEntry? {
        try {
            val fileName = hashKey(key)
            val fileToRead = File(context.filesDir, "$directoryPrefix$fileName")
            // A key that was never stored has no file, so it returns null without reaching the
            // exception handlers.
            if (fileToRead.exists()) {
                val jsonString = fileToRead.bufferedReader().use { it.readText() }
                return gson.fromJson(jsonString, CacheEntry::class.java)
            }
            return null
        } catch (fnfe: FileNotFoundException) {
            fnfe.printStackTrace()
        } catch (jpex: JsonParseException) {
            jpex.printStackTrace()
        }
        return null
    }

    // Cache file name: hex MD5 of the key
    fun hashKey(key: String): String {
        val md = MessageDigest.getInstance("MD5")
        // Treats the digest as a positive number, so leading zero bytes are dropped and names can
        // be shorter than 32 characters. The mapping still stays the same between put and get.
        return BigInteger(1, md.digest(key.toByteArray())).toString(16)
    }

    override fun put(context: Context, key: String, value: Any) {
        val jsonString = gson.toJson(value)
        val fileName = hashKey(key)
        val file = File(context.filesDir, "$directoryPrefix$fileName")
        // Creates the subdirectory on the first write, since writing into a missing directory
        // would fail.
        file.parentFile?.mkdirs()
        file.createNewFile()
        file.writeText(jsonString)
    }
}
