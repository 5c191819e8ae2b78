/*
 * Shows a form field whose value is picked from a dialog rather than typed. On bind it fills the
 * title and required marker from the Field, blocks typing in the edit field and shows a prompt
 * text, then sends taps on the container to showDatePicker. For DATE fields this opens a
 * DatePickerDialog that starts on the stored ISO value. onDateSet then writes the chosen date back
 * as an ISO string to formattedValue and the edit field, and reports the change through
 * valueChangedCallback. Every other field type goes to formActions.openSelectorDialog instead.
 */
package com.gartetra.form.holder

import android.app.DatePickerDialog
import android.text.InputType
import android.view.View
import android.widget.DatePicker
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.form.ext.isoDateFormat
import com.gartetra.form.ext.toCalendar
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import java.util.Calendar
import java.util.Date
import telrirel.com.beautycard.forms.stripHtml
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StringResources
import telrirel.com.resources.StyleResources

class DatePickerFieldHolder(
    form: Form,
    currentStep: Step,
    override val field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    val valueChangedCallback: ((Boolean) -> Unit)? = null
) : PmedFormEditContainer(form, currentStep, field, formDataHandler, formActions) {

    override fun bindField() {
        super.bindField()

        binding.apply {
            root.context.apply {
                val title = fieldTitle
                val formEditText = formEditField
                val mandatory = field.isRequired

                title.text = stripHtml(field.label.toStringOrEmpty())
                binding.mandatoryField.setVisibilityOrGone(mandatory, View.GONE)
                formEditText.apply {
                    label = ""
                    placeholder = ""
                    // The tag keeps the value as it was at bind time; onDateSet updates
                    // formattedValue and the text but never the tag.
                    tag = formattedValue
                    // we don't want user to be allowed to enter values manually
                    if (text.isEmpty()) text = getString(StringResources.pmedSelectOption)
                    // A TYPE_NULL input type and non-focusable views keep the soft keyboard
                    // closed, so the value can only change through the tap handler.
                    etField?.inputType = InputType.TYPE_NULL
                    tilField?.isFocusable = false
                    etField?.isFocusable = false
                    setEndIcon(DrawableIds.icon_arrow_down)
                }

                binding.container.setOnClickListener {
                    showDatePicker(formEditText, it)
                }
            }
        }
    }

    private fun showDatePicker(editField: FormEditText, v: View) {
        // The same tap serves non-date fields, which hand the edit field, the field and this
        // holder to the shared selector dialog.
        if (field.type != FieldType.DATE) {
            formActions.openSelectorDialog(editField, field, this)
            return
        }

        // A null or empty stored value opens the picker on today's date.
        val date = formattedValue?.let {
            if (it.isEmpty()) {
                Date()
            } else {
                isoDateFormat().parse(it)
            }
        } ?: Date()
        // With no context, no dialog is shown and the tap does nothing.
        val context = binding.root.context ?: return
        val calendar = date.toCalendar()
        // Calendar.MONTH and DatePickerDialog both count months from zero, so the values pass
        // through unchanged.
        val dialog = DatePickerDialog(
            context,
            StyleResources.AlertDatePicker,
            { view, year, monthOfYear, dayOfMonth ->
                onDateSet(
                    editField,
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    private fun onDateSet(
        editField: FormEditText,
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // set(year, month, day) replaces only those three fields, so the time of day stays at the
        // moment the date was picked.
        val cal = Calendar.getInstance()
        cal.set(year, monthOfYear, dayOfMonth)
        val date = cal.time
        formattedValue = isoDateFormat().format(date)
        editField.etField?.setText(formattedValue)
        // This always reports true, because the only way here is a confirmed date.
        valueChangedCallback?.invoke(true)
    }

}
