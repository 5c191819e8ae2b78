/*
 * Concrete form checkbox whose checked state lives only in the underlying widget. configure
 * installs the listener built here, and each checked event then revalidates the whole step through
 * validateItemInForm while checkEnabled is true. setChecked does nothing, so the state changes
 * only through the widget.
 */
package com.gartetra.asw.consumer2.forms.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step

class FormCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBox(context, attrs, defStyleAttr) {

    private fun onCheckedChanged(
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        validForm: (Boolean, List<FormError>) -> Unit,
        isSetManually: Boolean,
        compoundButton: CompoundButton,
        checked: Boolean,
    ) {
        // With checkEnabled false a toggle still changes the widget, but validForm hears nothing
        // and the shown errors stay as they were.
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
        // Captures the configure arguments so later toggles validate against the same form and
        // step.
        return CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onCheckedChanged(form, currentStep, providedForm, validForm, isSetManually, compoundButton, checked)
        }
    }

    /**
     * Reads the widget itself, not a stored copy.
     */
    fun isChecked() = cbField?.isChecked ?: false

    override fun setChecked(status: Boolean) { }
}
