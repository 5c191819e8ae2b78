/*
 * Checks a value's full text against a configured regex.
 */
package com.gartetra.asw.consumer2.forms.models.constraint.variant

import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters

/**
 * The whole value must match the regex of the parameters.
 */
class Pattern(private val parameters: Parameters) : BaseConstraint() {
    override fun validateElement(element: Any, step: Step, providedForm: Map<String, Any?>): Boolean {
        val regex = parameters.regex ?: return true
        // matches needs the whole string, so regex "a" rejects "ab"; null entries in flags are
        // dropped before the option set is built.
        return Regex(regex, parameters.flags.orEmpty().filterNotNull().toSet()).matches(element.toString())
    }
}
