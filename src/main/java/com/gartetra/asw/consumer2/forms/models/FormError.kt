/*
 * Describes one validation failure for a named field, with an optional constraint and offending
 * value, and a text form for debugging.
 */
package com.gartetra.asw.consumer2.forms.models

import com.gartetra.asw.consumer2.forms.models.constraint.Constraint

class FormError(
    val message: String?, val fieldName: String, val violated: Boolean = false,
    val constraint: Constraint?,
    val offendingValue: Any? = null
) {
    /**
     * For example, fieldName "age", message "Too low" and offendingValue 3 give "age: Too low
     * (offending object:) 3".
     */
    val debugErrorMessage: String
        get() = "$fieldName: $message " +
                (if (offendingValue != null) {
                    " (offending object:) $offendingValue"
                } else {
                    ""
                })

    /**
     * The message is taken from the constraint's errorMessage, so it is null when the constraint
     * is absent.
     */
    constructor(
        constraintValidation: ConstraintValidation,
        fieldName: String
    ) : this(
        constraintValidation.constraint?.errorMessage,
        fieldName,
        constraintValidation.violated,
        constraintValidation.constraint
    )
}
