/*
 * Keeps a short list of recent search terms in memory and stores it as a string set in the app's
 * private shared preferences. loadSearchTerm reads the set on the IO dispatcher, then on the main
 * thread replaces searchTerms and passes part of it to the callback. saveSearchTerm puts a new
 * term at the front, trims the list and writes all of it back. Because a set is stored, the
 * front-first order is not kept across loads.
 */
package telrirel.com.beautycard.main.autosuggestion

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class AutoSuggestionStorage(private val scope: CoroutineScope) {

    companion object {
        private const val MAX_SAVED_TERMS = 10
        private const val SHARED_SAVE_TERMS = "SHARED_SAVE_TERMS"
    }

    /**
     * Newest term first after saves; saveSearchTerm also uses it to skip duplicates.
     */
    var searchTerms: List<String> = listOf()

    fun loadSearchTerm(
        context: Context?,
        loadCompleted: (List<String>) -> Unit
    ) {
        // With a null context nothing is read and loadCompleted is never called.
        scope.launch(Dispatchers.IO) {
            context?.getSharedPreferences(context.packageName, MODE_PRIVATE)?.let {
                it.getStringSet(SHARED_SAVE_TERMS, mutableSetOf<String>())?.let { set ->
                    withContext(Dispatchers.Main) {
                        // Keeps up to MAX_SAVED_TERMS terms and passes at most MAX_SAVED_TERMS / 2 = 5
                        // of them on. An empty set gives an empty list.
                        searchTerms =
                            set.toList().subList(0, min(MAX_SAVED_TERMS, set.size))
                        loadCompleted(searchTerms.subList(0, min(MAX_SAVED_TERMS / 2, searchTerms.size)))
                    }
                }
            }
        }
    }

    fun saveSearchTerm(context: Context?, term: String?) {
        term?.let {
            val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(
                context.packageName,
                MODE_PRIVATE
            )
            // A term already in the list is not moved to the front, but the list is still written
            // back below.
            if (searchTerms.contains(term).not()) {
                searchTerms = searchTerms.toMutableList().apply {
                    add(0, term)
                }.toList()
                // With ten terms stored, a new term goes to index 0 and the old index 9 term is
                // cut off, leaving ten.
                searchTerms = searchTerms.subList(0, min(MAX_SAVED_TERMS, searchTerms.size))
            }
            sharedPreferences?.let {
                val edit = it.edit()
                // apply() writes in the background, so a load started right after may not see this
                // save.
                edit?.putStringSet(SHARED_SAVE_TERMS, searchTerms.toSet())?.apply()
            }
        }
    }
}
