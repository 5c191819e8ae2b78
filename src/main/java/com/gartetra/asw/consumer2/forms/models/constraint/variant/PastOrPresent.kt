package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import java.util.Date

/**
 * The value must be a date not later than now.
 */
class PastOrPresent : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val date = parseDate(element, step, providedForm) ?: return false
        return !date.after(Date())
    }
}
