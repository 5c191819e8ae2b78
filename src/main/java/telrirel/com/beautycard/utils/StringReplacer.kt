/*
 * Replaces each map key in a string with its value, one entry at a time. Later keys can also match
 * text that earlier replacements inserted.
 */
package telrirel.com.beautycard.utils

fun String.replacePlaceholders(replacements: Map<String, String>): String {
    return replacements
        .entries
        .fold(this) { output, replacement -> output.replace(replacement.key, replacement.value) }
}

object StringReplacer {
    fun replacePlaceholders(text: String, replacements: Map<String, String>) = text.replacePlaceholders(replacements)
}
