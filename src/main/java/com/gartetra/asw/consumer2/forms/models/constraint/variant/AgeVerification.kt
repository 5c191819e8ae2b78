package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters
import java.util.Calendar

/**
 * The value is a birth date; the person must be at least the parameters' min years old.
 */
class AgeVerification(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val birthDate = parseDate(element, step, providedForm) ?: return false
        val minAge = parameters.min ?: return true
        val latestBirthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -minAge) }.time
        return !birthDate.after(latestBirthDate)
    }
}
