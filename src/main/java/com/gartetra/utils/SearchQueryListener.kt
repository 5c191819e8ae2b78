/*
 * Forwards submitted SearchView queries to an optional callback and ignores text changes.
 */
package com.gartetra.utils

import android.widget.SearchView

class SearchQueryListener : SearchView.OnQueryTextListener {
    var listener: ((String?) -> Unit)? = null

    override fun onQueryTextSubmit(query: String?): Boolean {
        listener?.invoke(query)
        // Returning false leaves the SearchView to its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}
