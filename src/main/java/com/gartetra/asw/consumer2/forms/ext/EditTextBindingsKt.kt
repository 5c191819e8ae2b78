/*
 * Wires an EditText to a form field. The text watcher is attached only when the field has a
 * constraint that is not deferred. Focus changes are reported to the caller and also trigger
 * validation.
 */
package com.gartetra.asw.consumer2.forms.ext

import android.widget.EditText
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.ui.utils.CallbackTextWatcher

fun EditText.bind(
    field: Field,
    textWatcher: CallbackTextWatcher?,
    checkAlways: Boolean = false,
    onCheckValidation: (checkAlways: Boolean) -> Unit,
    onFocusChanged: (hasFocus: Boolean) -> Unit,
    onBound: (() -> Unit)? = null
) {
    val hasConstraints: Boolean = field.constraints?.any { !it.deferred } ?: false

    if (hasConstraints) {
        this.addTextChangedListener(textWatcher)
    }

    this.setOnFocusChangeListener { _, hasFocus ->
        onFocusChanged.invoke(hasFocus)

        // Validation runs when focus is lost, or on every focus change when checkAlways is set,
        // and the callback always receives true here.
        if (!hasFocus || checkAlways) {
            onCheckValidation.invoke(true)
        }
    }

    // Runs once, after the listeners are set.
    onBound?.invoke()

}
