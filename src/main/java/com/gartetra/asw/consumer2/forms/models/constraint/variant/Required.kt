package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step

/**
 * The field must have a value: not blank, not an empty list.
 */
class Required : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean =
        when (element) {
            is String -> element.isNotBlank()
            is Collection<*> -> element.isNotEmpty()
            is Map<*, *> -> element.isNotEmpty()
            else -> true
        }
}
