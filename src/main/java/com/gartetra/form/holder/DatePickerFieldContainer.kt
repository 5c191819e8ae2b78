/*
 * Turns a field into a read-only edit field that opens a picker on click instead of taking typed
 * input. DATE fields get the platform date dialog, which stores the chosen day in formattedValue
 * using isoDateFormat and shows it in the field. Every other type goes to the selector dialog from
 * formActions.
 */
package com.gartetra.form.holder

import android.app.DatePickerDialog
import android.text.InputType
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.ext.isoDateFormat
import com.gartetra.form.ext.toCalendar
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StyleRes
import java.util.Calendar
import java.util.Date

class DatePickerFieldContainer(
    form: Form,
    currentStep: Step,
    field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    actionIcon: Int = DrawableIds.icon_info,
    showOnlyImage: Boolean = false,
    extras: Any? = null
) : FormEditContainer(
    form,
    currentStep,
    field,
    formDataHandler,
    formActions,
    actionIcon,
    showOnlyImage
) {
    /**
     * Non-null copy of the constructor argument, so the override narrows the base's nullable type.
     */
    private val dateField: Field = field
    override val field: Field
        get() = dateField

    var clickCallback: ((DatePickerFieldContainer) -> Unit)? = null

    override fun bindField() {
        super.bindField()

        val editField = binding.formEditField

        // The placeholder is written as the text only when both the view and inputText are empty,
        // so an existing value is not overwritten.
        if (editField.text.isEmpty() && inputText.isNullOrEmpty()) editField.text =
            field.placeholder.toStringOrEmpty()

        // No input type and no focus keep the keyboard from opening, so the value changes only
        // through the dialogs below.
        editField.etField?.inputType = InputType.TYPE_NULL
        editField.tilField?.isFocusable = false
        editField.etField?.isFocusable = false
        editField.setEndIcon(DrawableIds.icon_arrow_down)

        // With a tooltip only the edit field reacts to clicks, otherwise the whole container does
        (when {
            field.tooltip.isNullOrEmpty().not() -> editField
            else -> binding.container
        }).setOnClickListener {
            // Non-date types hand this container to the selector dialog and skip the date picker.
            if (field.type != FieldType.DATE) {
                formActions.openSelectorDialog(editField, field, this)
                return@setOnClickListener
            }

            // A stored value reopens the picker on that day; with no stored value it opens on
            // today.
            val date = when (formattedValue.isNullOrEmpty()) {
                false -> isoDateFormat().parse(formattedValue!!)
                true -> Date()
            }

            binding.root.context?.let {
                val calendar = date.toCalendar()
                DatePickerDialog(
                    it,
                    StyleRes.AlertDatePicker,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val c = Calendar.getInstance()
                        // DatePickerDialog and Calendar both count months from zero, so March is 2
                        // and the month passes through unchanged. The time of day stays at the
                        // current time.
                        c.set(year, monthOfYear, dayOfMonth)
                        val selectedDate = c.time
                        // formattedValue is what the next click parses, so the picker reopens on
                        // the last chosen date.
                        formattedValue = isoDateFormat().format(selectedDate)
                        editField.etField?.setText(formattedValue)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }
}
