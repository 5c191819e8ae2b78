package telrirel.com.beautycard.utils

import androidx.appcompat.widget.SearchView

/**
 * A [SearchView.OnSuggestionListener] with default implementations that simply swallow the events
 */
open class NoOpSuggestionListener : SearchView.OnSuggestionListener {
    /**
     * Returning true marks the event as handled, so SearchView does not apply the suggestion
     * itself.
     */
    override fun onSuggestionSelect(position: Int): Boolean {
        return true
    }

    override fun onSuggestionClick(position: Int): Boolean {
        return true
    }
}
