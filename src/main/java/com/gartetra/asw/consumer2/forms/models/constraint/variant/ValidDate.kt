package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step

/**
 * The value must be a date in the field's date format.
 */
class ValidDate : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean =
        parseDate(element, step, providedForm) != null
}
