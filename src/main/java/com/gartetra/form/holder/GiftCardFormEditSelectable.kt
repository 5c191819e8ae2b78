/*
 * Binds a gift-card field that cannot be typed into and is filled by picking instead. The keyboard
 * is disabled, and a click opens a picker. Calendar fields take the click on the edit field and
 * use CalendarActionUtils. Date fields take it on the container and use a platform
 * DatePickerDialog. Every other type also takes it on the container and goes to
 * formActions.openSelectorDialog. Each date picker writes the choice into the inherited
 * formattedValue and into the edit text, so the stored value and the shown text change together.
 */
package com.gartetra.form.holder

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.ext.toCalendar
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import com.gartetra.utils.CalendarActionUtils
import telrirel.com.beautycard.forms.stripHtml
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.resources.StringResources
import telrirel.com.resources.StyleRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("RemoveRedundantQualifierName")
class GiftCardFormEditSelectable(
    form: Form,
    currentStep: Step,
    override val field: Field,
    toggleExtraAction: Boolean,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    val valueChangedCallback: ((caretVisible: Boolean) -> Unit)?,
) :
    GiftCardFormEditContainer(form, currentStep, field, formDataHandler, formActions, toggleExtraAction) {

    /**
     * Rebuilt on every bindField call from the formattedValue current at that moment. It is
     * assigned before the click listener that uses it is set, so the lateinit access in that
     * listener cannot fail.
     */
    private lateinit var calendarActionUtils: CalendarActionUtils

    override fun bindField() {
        super.bindField()
        val context = binding.root.context
        val fieldTitle = binding.fieldTitle
        val formEditField = binding.formEditField
        val auxiliaryFormEditField = binding.auxiliaryFormEditField
        // For example, a CALENDAR field reacts only to taps on the edit field, while a DATE field
        // reacts anywhere in the container.
        val clickableView: View = when (field.type) {
            FieldType.CALENDAR -> binding.formEditField
            else -> binding.container
        }
        // Only the date goes into formattedValue, while the field shows "date, time". Choosing a date also
        // unchecks the auxiliary field and sets its text to the send-now string.
        calendarActionUtils = CalendarActionUtils(binding.root.context, formattedValue) { date, time ->
            formattedValue = "$date"
            formEditField.etField?.setText("$date, $time")
            auxiliaryFormEditField.setExtraActionChecked(false)
            auxiliaryFormEditField.etField?.setText(context.getString(StringResources.GiftCardSendNow))
        }
        fieldTitle.text = stripHtml(TextFormatUtils.toStringOrEmpty(field.title).uppercase()
            )
        // Label and placeholder are cleared first, so a prompt label appears only when the check
        // below finds the field empty. The tag keeps the formattedValue as it was at bind time.
        formEditField.label = ""
        formEditField.placeholder = ""
        formEditField.tag = formattedValue
        if (formEditField.text.isEmpty()) {
            formEditField.label = context.getString(if (field.type != FieldType.CALENDAR) StringResources.pmedSelectOption else StringResources.GiftCardSendDateAndTime)
        }
        // TYPE_NULL together with non-focusable views stops the soft keyboard from opening, so the
        // value can change only through the pickers.
        formEditField.etField?.inputType = InputType.TYPE_NULL
        formEditField.tilField?.isFocusable = false
        formEditField.etField?.isFocusable = false
        clickableView.setOnClickListener {
            when {
                field.type == FieldType.DATE ||
                        field.type == FieldType.CALENDAR -> {
                    when (field.type) {
                        FieldType.CALENDAR -> {
                            // If no FragmentManager is found in the context chain, the click does
                            // nothing.
                            findFragmentManager(context)
                                ?.let { calendarActionUtils.showDatePicker(it) }
                        }
                        else -> {
                            // formattedValue must be in dd/MM/yyyy, the same pattern the picker writes. A
                            // value that does not match makes parse throw ParseException. A null
                            // or empty value opens the picker on today.
                            val date = if (formattedValue.isNullOrEmpty().not()) {
                                // This pattern must match the one used when a picked date is
                                // written back, or the next click will fail to parse the stored
                                // value.
                                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                sdf.parse(formattedValue.orEmpty())
                            } else {
                                Date()
                            }
                            binding.root.context?.let { context ->
                                val calendarDate = date.toCalendar()
                                DatePickerDialog(
                                    context,
                                    StyleRes.AlertDatePicker,
                                    { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                                        val myCalendar = Calendar.getInstance()
                                        // The instance keeps the current time of day, but only the
                                        // date part is formatted, so the time has no effect on the
                                        // stored string.
                                        myCalendar.set(year, monthOfYear, dayOfMonth)
                                        val newDate = myCalendar.time
                                        formattedValue =
                                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(newDate)
                                        // The edit field shows exactly the stored dd/MM/yyyy
                                        // string, unlike calendar fields, which show date and
                                        // time.
                                        formEditField.etField?.setText(formattedValue)
                                    },
                                    calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH),
                                    calendarDate.get(Calendar.DAY_OF_MONTH)
                                ).show()
                            }
                        }
                    }

                }
                else -> {
                    // The edit field, the field model and this holder are all handed over, and the
                    // selector dialog fills the value.
                    formActions.openSelectorDialog(formEditField, field, this)
                }
            }

        }
    }

    /**
     * Checks AppCompatActivity first, then unwraps appcompat ContextThemeWrapper layers one at a
     * time through baseContext. Any other context type, or null, ends the search with null.
     */
    fun findFragmentManager(context: Context?): FragmentManager? {
        return if (context is AppCompatActivity) {
            context.supportFragmentManager
        } else if (context is ContextThemeWrapper) {
            findFragmentManager(context.baseContext)
        } else {
            null
        }
    }

}
