/*
 * Applies a mask as text is typed: '#' marks an input slot, and any other mask character is a
 * literal that the watcher inserts itself. Deletions and the watcher's own edits are skipped
 * through the two flags.
 */
package com.gartetra.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.Log

class MaskTextWatcher(private val mask: String) : TextWatcher {

    private var isUpdating = false
    private var isDeleting = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (isUpdating || isDeleting) return

        isUpdating = true

        try {
            val sourceLength = editable.length

            // With mask "##/##" and text "12", mask[2] is '/', so it is appended, giving "12/".
            if (sourceLength < mask.length) {
                if (mask[sourceLength] != '#') {
                    editable.append(mask[sourceLength])
                } else if (mask[sourceLength - 1] != '#') {
                    editable.insert(sourceLength - 1, mask, sourceLength - 1, sourceLength)
                }
            }
        } catch (_: Exception) {
            Log.d("TextWatcher", "Catched afterTextChanged ex")
        }

        isUpdating = false
    }
}
