/*
 * Splits the homepage config into pairs, and wraps file writing so that a null body is skipped.
 */
package com.gartetra.gandalf

import android.util.Log
import com.gartetra.utils.writeFile

object HomepageConfigUtils {
fun parseHomepageList(input: String): List<Pair<String, String>> {
    if (input.isEmpty()) return emptyList()
    return try {
        input.split("|")
            .mapNotNull { item ->
                val values = item.split(",")
                // Example: "home,42|bad|x,7,9" gives (home,42) and (x,7); items with fewer than
                // two values are dropped and extra values are ignored.
                if (values.size >= 2) Pair(values[0], values[1]) else null
            }
    } catch (e: Exception) {
        Log.e("Error parsing input", e.message ?: "")
        emptyList()
    }
}

}

fun saveToFile(fileName: String, dataToSave: String?): Boolean {
    if (dataToSave == null) return false
    return writeFile(fileName, dataToSave)
}
