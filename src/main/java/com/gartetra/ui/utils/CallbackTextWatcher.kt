/*
 * Adapts TextWatcher to a single lambda that gets the new text as a String, or null when the
 * framework passes null, on every change during onTextChanged.
 */
package com.gartetra.ui.utils

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val onTextChange: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChange(text?.toString())
    }

    override fun afterTextChanged(editable: Editable?) = Unit
}
