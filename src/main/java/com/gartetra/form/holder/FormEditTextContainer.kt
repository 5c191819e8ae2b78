/*
 * Extends the edit-field holder with behavior that depends on the field type. After the base
 * binding it chooses the keyboard input type from the field type. Password fields get a clear
 * icon, text areas get unlimited lines, and loyalty-card fields get a barcode-scanner icon. A text
 * listener keeps inputText in step with every keystroke.
 */
package com.gartetra.form.holder

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.annotation.DrawableRes
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.resources.DrawableIds

class FormEditTextContainer(
    form: Form,
    currentStep: Step,
    override val field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    @DrawableRes actionIcon: Int,
    showOnlyImage: Boolean
) :
    FormEditContainer(
        form,
        currentStep,
        field,
        formDataHandler,
        formActions,
        actionIcon,
        showOnlyImage
    ) {

    override fun bindField() {
        super.bindField()

        val formEditField = binding.formEditField
        // Any type not listed here, such as CALENDAR, gets TYPE_NULL, so no input class or
        // variation is applied.
        formEditField.etField?.inputType = when (field.type) {
            FieldType.TEXT -> InputType.TYPE_CLASS_TEXT
            FieldType.TEXT_AREA -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            FieldType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
            FieldType.LOYALTY_CARD -> InputType.TYPE_CLASS_NUMBER
            // The password variation only works when combined with TYPE_CLASS_TEXT, which is why
            // the two flags are or-ed.
            FieldType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_NULL
        }
        if (FieldType.PASSWORD == field.type) {
            formEditField.enableClearIcon()
        }
        if (FieldType.TEXT_AREA == field.type) {
            formEditField.etField?.maxLines = Integer.MAX_VALUE
        }
        // The scanner icon also appears for any field named cardNumber, whatever its type.
        if (FieldType.LOYALTY_CARD == field.type || field.name == "cardNumber") {
            formEditField.setEndIcon(DrawableIds.icon_barcode) {
                formActions.openBarCodeScanner()
            }
        }

        // Each change stores the whole current text in inputText, which the base binding writes
        // back into the field on the next bind.
        formEditField.etField?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputText = s?.toString()
            }
        })
    }
}
