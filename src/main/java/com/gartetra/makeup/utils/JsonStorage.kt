/*
 * Reads Gson-parsed objects from JSON files in either the app's assets or its private files
 * directory, and writes text files into that directory. Both readers build the same relative path:
 * folder, separator, then the file name with the app version appended directly. Either reader
 * returns null when the file is missing or cannot be parsed, printing the stack trace instead of
 * throwing. saveToFilesDir makes sure the parent directory exists and delegates to writeTextFile,
 * which reports failure as false.
 */
package com.gartetra.makeup.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.InputStreamReader
import java.io.PrintWriter

object JsonStorage {

    fun <T> readJson(context: Context, appVersion: String, fileName: String, classOf: Class<T>, jsonFolder: String? = "MakeUp"): T? {
        // For fileName "looks_" and appVersion "1.2" this is "MakeUp/looks_1.2"; no separator goes
        // before the version.
        val jsonName = "$jsonFolder${File.separator}${fileName}${appVersion}"

        // Stays null when the asset cannot be opened or parsing throws.
        var parsed: T? = null
        val assetsManager = context.assets

        try {
            Gson().run {
                assetsManager.open(jsonName)
                    .bufferedReader().use {
                        // use closes the reader even when parsing throws.
                        parsed = fromJson(it.readText(), classOf)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return parsed
    }

    fun <T> readJsonFromFiles(context: Context, appVersion: String, fileName: String, classOf: Class<T>, jsonFolder: String? = "MakeUp"): T? {
        val file = File(context.filesDir, "$jsonFolder${File.separator}${fileName}${appVersion}")
        // A missing path, or a directory with that name, returns null without any read.
        if (file.exists() && file.isFile) {
            try {
                Gson().run {
                    InputStreamReader(file.inputStream(), Charsets.UTF_8)
                        .buffered().use {
                            // Returning from inside use still closes the stream.
                            return fromJson(it.readText(), classOf)
                        }
                }



            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    fun writeTextFile(file: File, content: String): Boolean {
        return try {
            PrintWriter(file).use {
                it.println(content)
                // PrintWriter does not throw on write errors, so checkError is how a failed write
                // becomes false; println adds a line separator after content.
                !it.checkError()
            }
        } catch (exception: Exception) {
            false
        }
    }

    fun saveToFilesDir(context: Context, filename: String, content: String): Boolean {
        val file = File(context.filesDir, filename)

        // The parent directory is created when missing. The result is false only if that fails or
        // the write fails.
        if (file.exists()) {
            return writeTextFile(file, content)
        } else {
            file.parentFile?.run {
                if (exists()) {
                    return writeTextFile(file, content)
                } else {
                    if (mkdirs()) {
                        return writeTextFile(file, content)
                    }
                }
            } ?: return writeTextFile(file, content)
        }

        return false
    }
}
