/*
 * Binds named field views to the field definitions of a form step and adds behaviour by field
 * type. For each pair it looks up the Field and configures the view with the fragment's value
 * provider, validation callback and lifecycle scope. Edit texts then get icons, defaults and click
 * handling. Fields with fixed values or DATE type open either a date picker or the fragment's
 * selector dialog when tapped, and a picked date is written to both the tag and the text.
 * Throughout, the tag holds the stored value while the text holds what is shown.
 */
package telrirel.com.beautycard.forms

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.ui.FormCheckBox
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.ext.isoDateFormat
import com.gartetra.form.ext.toCalendar
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StyleRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun FormFragment.fillFields(
    form: Form,
    currentStep: Step,
    fields: List<Pair<String, FormFieldView>>,
    fieldWhenDefined: String?
) {
    fields.forEach { (name, element) ->
        val field: Field = (if (fieldWhenDefined != null) {
            currentStep.fields.firstOrNull {
                it.whenDefined?.contains(
                    fieldWhenDefined
                ) == true
            }?.fields?.firstOrNull { it.name == name }
        } else {
            currentStep.getFieldByName(name)
        }) ?: return@forEach

        element.configure(
            field,
            form,
            currentStep,
            formValuesProvider,
            validationCallback,
            scope = lifecycleScope
        )

        // Checkboxes get only the link handler; all later steps apply only to edit texts.
        when (element) {
            is FormCheckBox -> element.setOnLinkClicked(onLinkClicked)
            is FormEditText -> {
                if (field.type == FieldType.PASSWORD) {
                    element.enableClearIcon()
                }

                // Loyalty-card fields get a barcode end icon that calls the fragment's
                // openBarCodeScanner.
                if (field.type == FieldType.LOYALTY_CARD) {
                    element.setEndIcon(DrawableIds.icon_barcode) {
                        openBarCodeScanner()
                    }
                }

                // The tooltip also decides the end margin applied further down.
                val hasTooltip = !field.tooltip.isNullOrEmpty()
                if (hasTooltip) {
                    element.setExtraActionTwo(DrawableIds.icon_info) {
                        openInfoDialog(field.tooltip)
                    }
                }

                // Defaults apply only to an empty text, so anything already entered is kept. The
                // default is the value whose name equals defaultValue: its label is shown and its
                // name stored in the tag. With no match, the placeholder becomes the text and the
                // tag is cleared to null. Validation runs only when a default matched.
                if (element.etField?.text?.isEmpty() == true) {
                    val defaultValue = field.values?.firstOrNull { field.defaultValue == it.name }
                    element.etField?.setText(defaultValue?.label ?: field.placeholder)
                    element.tag = defaultValue?.name
                    defaultValue?.let {
                        element.validateItemInForm(
                            form,
                            currentStep,
                            true,
                            formValuesProvider,
                            validationCallback
                        )
                    }
                }

                // Not focusable, so a tap goes to the click listener and opens a picker instead of
                // the keyboard.
                if (!field.values.isNullOrEmpty() || field.type == FieldType.DATE) {
                    element.tilField?.isFocusable = false
                    element.etField?.isFocusable = false
                    element.setEndIcon(DrawableIds.icon_arrow_down)
                    element.etField?.setOnClickListener {
                        onFieldClicked(field, element, it)

                    }
                }

                if (!hasTooltip) {
                    // without the info icon the field keeps a 10dp end margin
                    element.tilField?.apply {
                        // Only ConstraintLayout params get the margin, and it falls back to 0
                        // without a context; the params are assigned back so the view applies
                        // them.
                        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
                        when (layoutParams) {
                            is ConstraintLayout.LayoutParams -> {
                                layoutParams.marginEnd =
                                    element.tilField?.context?.dpToPx(10f)?.toInt() ?: 0
                            }
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}

private fun FormFragment.onFieldClicked(
    field: Field,
    element: FormEditText,
    view: View
) {
    when (field.type) {
        FieldType.DATE -> {
            val newDate: Date = Date()
            // The tag holds the stored date as yyyy-MM-dd; an absent or empty tag falls back to
            // the current date.
            val currentSelectedDate: Date = element.tag?.toString()?.let { tag ->
                if (tag.isNotEmpty()) {
                    val inFormat = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    )
                    inFormat.parse(tag)
                } else {
                    newDate
                }
            } ?: newDate

            context?.let { ctx ->
                val calendar = currentSelectedDate.toCalendar()

                // The picker opens on the stored date; the month is zero-based as in Calendar, so
                // a stored March date opens with month 2.
                val picker = DatePickerDialog(
                    ctx,
                    StyleRes.AlertDatePicker,
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        onDatePicked(element, view, year, month, dayOfMonth)
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

                picker.show()
            }
        }
        else -> {
            // A non-DATE field can reach here only when it has values, because only then is the
            // click listener set.
            openSelectorDialog(element, field)
        }
    }
}

private fun onDatePicked(
    editText: FormEditText,
    view: DatePicker,
    year: Int,
    month: Int,
    dayOfMonth: Int
) {
    // The calendar starts from the current time, so only year, month and day come from the picker,
    // and its zero-based month is passed straight to Calendar.
    val date: Date = Calendar.getInstance().run {
        this[Calendar.YEAR] = year
        this[Calendar.MONTH] = month
        this[Calendar.DAY_OF_MONTH] = dayOfMonth
        this.time
    }

    // Tag and text get the same formatted date; the click handler reads the tag back with
    // yyyy-MM-dd, so the two patterns must agree.
    editText.tag = isoDateFormat().format(date)
    editText.etField?.setText(isoDateFormat().format(date))
}
