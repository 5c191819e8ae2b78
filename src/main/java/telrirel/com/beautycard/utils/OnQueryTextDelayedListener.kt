/*
 * Search-box listener that debounces text changes through coroutines in the given scope. Each
 * change starts a fresh delayed job and cancels the previous one, so only the last text reaches
 * the delayed callback. cancelSearchJob lets the owner drop a pending callback early.
 */
package telrirel.com.beautycard.utils

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reports every text change at once with `false`, and again with `true`
 * once the text has stayed unchanged for [searchDelay] milliseconds.
 */
class OnQueryTextDelayedListener(
    private val scope: CoroutineScope,
    private val searchDelay: Long = 500L,
    private val onTextChanged: (String?, Boolean) -> Unit,
    private val onTextSubmit: (String?) -> Unit,
) : SearchView.OnQueryTextListener {

    /**
     * Holds at most one pending delayed report. It is replaced on each change.
     */
    private var searchJob: Job? = null

    fun cancelSearchJob() {
        searchJob?.cancel()
    }

    /**
     * Returning false lets SearchView perform its default submit action after onTextSubmit runs.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = onTextSubmit(query).let { false }

    override fun onQueryTextChange(newText: String?): Boolean {
        onTextChanged(newText, false)
        searchJob?.cancel()
        // Typing "a" and then "ab" within 500 ms cancels the "a" job, so only "ab" is reported
        // with true, 500 ms after the last keystroke. The report is delivered on the main thread.
        searchJob = scope.launch(Dispatchers.Default) {
            delay(searchDelay)
            if (isActive) withContext(Dispatchers.Main) { onTextChanged(newText, true) }
        }
        return false
    }
}
