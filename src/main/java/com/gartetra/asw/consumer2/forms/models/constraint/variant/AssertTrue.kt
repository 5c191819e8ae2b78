package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step

/**
 * The value must be true, as for a checkbox that has to be ticked.
 */
class AssertTrue : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean =
        element == true || element.toString().toBoolean()
}
