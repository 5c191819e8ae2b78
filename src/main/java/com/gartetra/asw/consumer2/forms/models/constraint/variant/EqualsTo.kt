package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters

/**
 * The value must equal the value of the field named by the parameters' fieldCompare.
 */
class EqualsTo(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val other = parameters.fieldCompare ?: return true
        return providedForm[other]?.toString() == element.toString()
    }
}
