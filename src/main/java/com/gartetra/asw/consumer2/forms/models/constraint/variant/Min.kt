package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters

/**
 * The value must be a number of at least the parameters' min.
 */
class Min(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val value = element.toString().toDoubleOrNull() ?: return false
        return parameters.min == null || value >= parameters.min
    }
}
