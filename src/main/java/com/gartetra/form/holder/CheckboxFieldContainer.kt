/*
 * Shows a boolean form field as a checkbox whose state comes from the text in inputText. bindField
 * runs the base configuration first, which calls getInputView and so attaches valueChangedCallback
 * to the checkbox. It then normalizes inputText and writes the resulting state both to the view
 * and to its inner checkbox.
 */
package com.gartetra.form.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.resources.databinding.CustomFormCheckboxViewHolderBinding

class CheckboxFieldContainer(
    form: Form,
    currentStep: Step,
    field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    private val valueChangedCallback: ((Boolean) -> Unit)?
) : BaseFieldContainer<CustomFormCheckboxViewHolderBinding>(
    form,
    currentStep,
    field,
    formDataHandler,
    formActions
) {
    /**
     * Non-null copy of the constructor argument, so the override below can narrow the base's
     * nullable field to Field.
     */
    private val checkboxField: Field = field

    override val field: Field
        get() = checkboxField

    override fun bindField() {
        super.bindField()
        // An unset or empty value becomes "false". toBoolean then yields true only for "true" in
        // any letter case, so "yes" or "1" leave the box unchecked.
        if (inputText.isNullOrEmpty()) inputText = false.toString()
        // For a checkbox the formatted value is the same string as inputText.
        this.formattedValue = inputText
        binding.formCheckbox.setChecked(inputText.toBoolean())
        binding.formCheckbox.cbField?.isChecked = inputText.toBoolean()
    }

    override fun getInputView(): FormFieldView {
        binding.formCheckbox.valueChangeCallback = valueChangedCallback
        return binding.formCheckbox
    }

    /**
     * Inflated with attachToParent false, so the caller decides where the root view is added.
     */
    override fun createBinding(parent: ViewGroup): CustomFormCheckboxViewHolderBinding {
        return CustomFormCheckboxViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
