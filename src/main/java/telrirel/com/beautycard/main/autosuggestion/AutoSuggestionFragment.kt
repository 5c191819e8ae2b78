/*
 * Connects an action-bar SearchView to a suggestion dropdown and reports chosen terms to
 * subclasses and analytics. The dropdown is filled either with locally stored search terms or with
 * remote suggestions. onCreateOptionsMenu finds the SearchView and its text field; the query and
 * suggestion listeners are attached when the view joins the window and removed on detach or view
 * destruction. Short queries show stored terms, while longer ones start a cancellable IO job whose
 * results are posted back on the main thread into a freshly built adapter. Both submitting and
 * clicking a suggestion save the term, call onSuggestionSelected and log an analytics event.
 */
package telrirel.com.beautycard.main.autosuggestion

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.manager.ext.productController
import telrirel.com.beautycard.utils.NoOpSuggestionListener
import telrirel.com.beautycard.utils.OnQueryTextDelayedListener
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty

abstract class AutoSuggestionFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    private var keyboardListener: Unregistrar? = null
    private var searchView: SearchView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * Used only for the first adapter; later updates build new adapters instead of changing this
     * list.
     */
    private var suggestions: List<String> = mutableListOf()
    /**
     * Holds only the latest remote lookup, so each new query can cancel the previous one before a
     * stale response overwrites newer results.
     */
    private var searchJob: Job? = null
    private var storage = AutoSuggestionStorage(lifecycleScope)
    /**
     * The SearchView's internal text field, which is the view that actually shows the dropdown.
     */
    private val searchTextId: Int = R.id.search_src_text

    protected abstract val keyboardView: View
    protected abstract val backButton: View
    protected abstract val analyticsTitle: BloomreachAnalytics.Title

    protected abstract fun onSuggestionSelected(suggestion: String?)

    private val suggestionListener = object : NoOpSuggestionListener() {
        override fun onSuggestionClick(position: Int): Boolean {
            // Reads the clicked row from whichever adapter is current; this is null when no
            // adapter or row exists.
            val suggestion = searchAutoComplete?.adapter?.getItem(position)?.toString()
            storage.saveSearchTerm(context, suggestion)
            onSuggestionSelected(suggestion)
            val query = searchView?.query.toStringOrEmpty()
            bloomreachAnalytics.eventSuggest(analyticsTitle.value, query, suggestion)
            return super.onSuggestionClick(position)
        }
    }

    private val queryTextListener = OnQueryTextDelayedListener(
        scope = lifecycleScope,
        onTextChanged = { query, fromAutoComplete ->
            if (fromAutoComplete) {
                // Remote suggestions only for queries longer than two characters, stored terms otherwise
                if (query != null && query.length > 2) {
                    // For example, "lip" (three characters) asks the server, while "li" falls back
                    // to the stored terms.
                    searchQuery(query)
                } else {
                    updateSearchAdapter(storage.searchTerms)
                }
            }
        },
        onTextSubmit = { term ->
            storage.saveSearchTerm(context, term)
            onSuggestionSelected(term)
            bloomreachAnalytics.eventSearch(term)
        }
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.searchView)
        searchView = item?.actionView as SearchView?
        searchAutoComplete = searchView?.findViewById(searchTextId)
        // Replaced as soon as stored terms or search results arrive.
        val adapter = createAdapter(suggestions).apply { setNotifyOnChange(true) }
        searchAutoComplete?.setAdapter(adapter)
        // A threshold of zero lets the dropdown open even when the field is empty, so stored terms
        // can show before any typing.
        searchAutoComplete?.threshold = 0

        searchView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                searchView?.setOnQueryTextListener(queryTextListener)
                searchView?.setOnSuggestionListener(suggestionListener)
                // Stored terms are loaded with showDropDown false, so attaching the view fills the
                // list without popping it open.
                storage.loadSearchTerm(context, loadCompleted = { terms ->
                    updateSearchAdapter(terms, showDropDown = false)
                })
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Both the remote lookup and the listener's delayed job are cancelled, so no late
                // result reaches a view that has left the window.
                searchJob?.cancel()
                queryTextListener.cancelSearchJob()
                searchView?.setOnQueryTextListener(null)
                searchView?.setOnSuggestionListener(null)
            }
        })
        backButton.setOnClickListener(this::onNavigationClick)
    }

    override fun onDestroyView() {
        // Nulled after unregistering, so the later call in onDestroy does nothing if this one
        // already ran.
        keyboardListener?.unregister()
        keyboardListener = null
        searchJob?.cancel()
        searchView?.setOnQueryTextListener(null)
        searchView?.setOnSuggestionListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Acts only if onDestroyView did not already clear the listener.
        keyboardListener?.unregister()
        super.onDestroy()
    }

    private fun onNavigationClick(view: View) {
        navigateIfReady(MainFragmentDirections.actionToProductBarCodeScanner())
    }

    private fun createAdapter(suggestions: List<String>) =
        SuggestionAdapter(requireContext(), resource = R.layout.view_autocomplete_item, objects = suggestions)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerKeyboardListener()
    }

    private fun registerKeyboardListener() {
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                keyboardView.setVisibilityOrGone(isOpen)
            }
        })
    }

    private fun searchQuery(searchTerm: String) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            // A missing response, body or suggestion list ends as an empty list, and entries with
            // null values are dropped.
            val terms = productController.searchSuggestions(searchTerm).response
                ?.body()
                ?.suggestions
                ?.mapNotNull { it.value }
                .orEmpty()
            // The adapter and dropdown must be touched on the main thread, so the results are
            // switched back from IO here.
            withContext(Dispatchers.Main) { updateSearchAdapter(terms, searchTerm) }
        }
    }

    private fun updateSearchAdapter(suggestions: List<String>, defaultSuggestion: String? = null, showDropDown: Boolean = true) {
        // Results can arrive after the fragment is detached, and createAdapter would then fail on
        // requireContext.
        if (isAdded) {
            // If the server returns nothing, the typed query becomes the only suggestion: "xyz"
            // gives ["xyz"]. Stored-term updates pass no default, so an empty list stays empty.
            val autoSuggestions = suggestions.ifEmpty { listOfNotNull(defaultSuggestion) }
            searchAutoComplete?.setAdapter(createAdapter(autoSuggestions))
            // Skipped for the initial load so that only typing opens the list.
            if (showDropDown) searchAutoComplete?.showDropDown()
        }
    }
}
