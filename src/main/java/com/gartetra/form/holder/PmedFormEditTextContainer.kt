/*
 * Configures a plain text edit field for one form field: its hint, a keyboard chosen by field
 * type, an optional clear or barcode icon, and live validation. A TextWatcher copies each change
 * into inputText and then validates the field against the step. For that check the step is
 * restricted to fields that already have an entry in the provided form.
 */
package com.gartetra.form.holder

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StringResources

class PmedFormEditTextContainer(
    form: Form,
    currentStep: Step,
    field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    private val valueChangedCallback: ((Boolean) -> Unit)?
) : PmedFormEditContainer(form, currentStep, field, formDataHandler, formActions) {
    /**
     * Non-null copy of the constructor argument, so the override narrows the base's nullable
     * field.
     */
    private val textField: Field = field

    override val field: Field
        get() = textField

    override fun bindField() {
        super.bindField()

        val editField = binding.formEditField
        val required = field.isRequired
        val ctx = binding.root.context
        // The field's own placeholder wins. Otherwise required fields get the fill-field text, and
        // optional fields get that text followed by a space and the optional label.
        editField.etField?.hint = field.placeholder ?: when (required) {
            true -> ctx.getString(StringResources.pmedFillField)
            false -> "${ctx.getString(StringResources.pmedFillField)} ${ctx.getString(StringResources.pmedOptional)}"
        }
        // Loyalty cards and numbers share the numeric keyboard; any type not listed gets
        // TYPE_NULL.
        editField.etField?.inputType = when (field.type) {
            FieldType.LOYALTY_CARD -> InputType.TYPE_CLASS_NUMBER
            FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            FieldType.TEXT -> InputType.TYPE_CLASS_TEXT
            FieldType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            FieldType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_NULL
        }

        // Only password fields get the clear icon.
        if (field.type == FieldType.PASSWORD) editField.enableClearIcon()

        // The barcode icon appears for loyalty card fields and for any field named cardNumber,
        // whatever its type; tapping it opens the scanner.
        if (field.type == FieldType.LOYALTY_CARD || field.name == "cardNumber") editField.setEndIcon(
            DrawableIds.icon_barcode
        ) { formActions.openBarCodeScanner() }

        editField.etField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // inputText is updated before validation, so it holds the current text when the
                // check runs.
                inputText = s?.toString()
                editField.validateItemInForm(
                    form,
                    currentStep.copy(
                        fields = currentStep.fields.filter {
                            // Same filter as in the base bindField: a step field is kept only if
                            // its name is a key of the provided form.
                            formDataHandler.providedForm().keys.any { k -> k == it.name }
                        }
                    ),
                    false,
                    formDataHandler.providedForm,
                    formDataHandler.validForm,
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
