/*
 * Accepts a date value only when it parses and lies strictly after the moment of the check.
 */
package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters
import java.util.Date

/**
 * The value must be a date later than now.
 */
class OvoFutureDate(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val date = parseDate(element, step, providedForm) ?: return false
        // With yyyy-MM-dd, today parses to its midnight, already past, so only later days pass.
        return date.after(Date())
    }
}
