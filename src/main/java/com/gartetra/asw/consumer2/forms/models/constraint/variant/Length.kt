package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters

/**
 * The text length must lie within the parameters' min and max (each optional).
 */
class Length(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val length = element.toString().length
        return (parameters.min == null || length >= parameters.min) && (parameters.max == null || length <= parameters.max)
    }
}
