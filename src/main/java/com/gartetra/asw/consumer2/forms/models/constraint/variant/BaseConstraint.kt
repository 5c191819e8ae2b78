package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One validation rule of a form field. element is the value given for the field, providedForm all
 * values of the form by field name.
 */
abstract class BaseConstraint {
    abstract fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean

    /**
     * Reads element as a date in the dateFormat of the step's field that holds it (yyyy-MM-dd when
     * none is set); null when it is not such a date.
     */
    protected fun parseDate(element: Any, step: Step, providedForm: Map<String, Any?>, text: String = element.toString()): Date? {
        val format = step.fields.firstOrNull { providedForm[it.name] == element && it.dateFormat != null }?.dateFormat
            ?: step.fields.firstOrNull { it.dateFormat != null }?.dateFormat ?: "yyyy-MM-dd"
        return try {
            SimpleDateFormat(format, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
