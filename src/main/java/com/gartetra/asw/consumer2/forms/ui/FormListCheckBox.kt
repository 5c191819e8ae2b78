/*
 * Form checkbox that mirrors the widget's state in its own checked flag and reports changes
 * through valueChangeCallback. For each checked event from the listener built here, it updates the
 * flag and fires the callback only when the value differs. It then revalidates the step while
 * checkEnabled is true. setChecked and isChecked work on the flag, not the widget.
 */
package com.gartetra.asw.consumer2.forms.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step

class FormListCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBox(context, attrs, defStyleAttr) {

    /**
     * Starts false whatever the widget's initial state.
     */
    private var checked: Boolean = false

    private fun onCheckedChanged(
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        validForm: (Boolean, List<FormError>) -> Unit,
        isSetManually: Boolean,
        compoundButton: CompoundButton,
        checked: Boolean,
    ) {
        // set checked
        if (checked != isChecked()) {
            // Example: flag false, event true, so the flag becomes true and the callback gets
            // true; a repeated true event skips both.
            setChecked(checked)

            valueChangeCallback?.invoke(isChecked())
        }

        // Validation runs on every event, whether or not the value changed.
        if (checkEnabled) {
            // check all requirements
            validateItemInForm(form, currentStep, true, providedForm, validForm, isSetManually)
        }
    }

    override fun createCheckedChangeListener(
        field: Field,
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        isSetManually: Boolean,
        validForm: (Boolean, List<FormError>) -> Unit,
    ): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onCheckedChanged(form, currentStep, providedForm, validForm, isSetManually, compoundButton, checked)
        }
    }

    fun isChecked() = checked

    override fun setChecked(status: Boolean) {
        // Only the flag changes; the widget and callback are untouched, so a later event with the
        // same value fires no callback.
        checked = status
    }
}
