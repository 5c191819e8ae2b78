/*
 * Checks a date value against a configured lower bound, an equal date passing.
 */
package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters

/**
 * The value must be a date not earlier than the parameters' minDate.
 */
class MinDate(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val date = parseDate(element, step, providedForm) ?: return false
        // The bound is parsed in the value's own field format; when it is missing or fails to
        // parse, any parsable value passes.
        val minDate = parameters.minDate?.let { parseDate(element, step, providedForm, it) } ?: return true
        return !date.before(minDate)
    }
}
