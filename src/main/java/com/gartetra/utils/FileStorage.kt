/*
 * Reads and writes whole text files in the app's private storage through the application context.
 * Any failure prints its stack trace and comes back as null from the reader or false from the
 * writer.
 */
package com.gartetra.utils

import android.content.Context
import okhttp3.internal.closeQuietly
import telrirel.com.beautycard.manager.ext.appContext
import java.io.FileNotFoundException
import java.io.IOException

fun readFile(fileName: String): String? {
    return try {
        val inputStream = appContext.openFileInput(fileName)
        // The reader is closed by use, and the whole file is returned as one string.
        inputStream.bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun writeFile(fileName: String, data: String): Boolean {
    return try {
        // MODE_PRIVATE replaces any existing content instead of appending. The bytes come from
        // Kotlin's UTF-8 default for toByteArray.
        val outputStream = appContext.openFileOutput(fileName, Context.MODE_PRIVATE)
        outputStream.use { it.write(data.toByteArray()) }
        outputStream.closeQuietly()
        true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        false
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
