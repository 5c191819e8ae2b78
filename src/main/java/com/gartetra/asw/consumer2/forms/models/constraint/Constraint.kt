/*
 * Describes one form-field rule as a type string plus parameters, and checks a field value against
 * it. validateElement gets a rule variant from createBaseConstraint. It runs that variant with the
 * element, the step and the whole provided form, so a variant can compare against other fields. It
 * then wraps the outcome in a ConstraintValidation that carries this constraint back to the
 * caller.
 */
package com.gartetra.asw.consumer2.forms.models.constraint

import android.os.Parcelable

import com.gartetra.asw.consumer2.forms.models.ConstraintValidation
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.variant.AgeVerification
import com.gartetra.asw.consumer2.forms.models.constraint.variant.AssertTrue
import com.gartetra.asw.consumer2.forms.models.constraint.variant.BaseConstraint
import com.gartetra.asw.consumer2.forms.models.constraint.variant.ConstraintType
import com.gartetra.asw.consumer2.forms.models.constraint.variant.EqualsTo
import com.gartetra.asw.consumer2.forms.models.constraint.variant.Length
import com.gartetra.asw.consumer2.forms.models.constraint.variant.Max
import com.gartetra.asw.consumer2.forms.models.constraint.variant.Min
import com.gartetra.asw.consumer2.forms.models.constraint.variant.MinDate
import com.gartetra.asw.consumer2.forms.models.constraint.variant.OvoFutureDate
import com.gartetra.asw.consumer2.forms.models.constraint.variant.PastOrPresent
import com.gartetra.asw.consumer2.forms.models.constraint.variant.Pattern
import com.gartetra.asw.consumer2.forms.models.constraint.variant.Required
import com.gartetra.asw.consumer2.forms.models.constraint.variant.ValidDate

import kotlinx.parcelize.Parcelize

@Parcelize
class Constraint(
    val errorMessage: String? = null,
    val parameters: Parameters = Parameters(),
    val type: String,
    val deferred: Boolean = false
) :
    Parcelable {
    /**
     * True only when the type string exactly equals the REQUIRED entry's string; the comparison is
     * case-sensitive.
     */
    val isRequired: Boolean
        get() = type == ConstraintType.REQUIRED.type

    fun validateElement(
        element: Any,
        step: Step,
        providedForm: Map<String, Any?>
    ): ConstraintValidation {
        // Only an explicit positive result counts as valid; an unknown type is treated as broken
        val isValid = createBaseConstraint()?.validateElement(element, step, providedForm)
        // A variant returning false and a null from an unmatched type both end here as violated;
        // for example, type "foo" gives null, and so gives violated = true.
        return if (isValid == true) ConstraintValidation(
            this,
            violated = false
        ) else ConstraintValidation(this, violated = true)
    }

    /**
     * Each call builds a fresh variant object; AssertTrue, PastOrPresent, Required and ValidDate
     * are built without this constraint's parameters, while the others receive them.
     */
    fun createBaseConstraint(): BaseConstraint? {
        // A new ConstraintType entry needs its own branch here; otherwise constraints of that type
        // get null and always report violated.
        return when (type) {
            ConstraintType.AGE_VERIFICATION.type -> AgeVerification(this.parameters)
            ConstraintType.ASSERT_TRUE.type -> AssertTrue()
            ConstraintType.EQUALS_TO.type -> EqualsTo(this.parameters)
            ConstraintType.LENGTH.type -> Length(this.parameters)
            ConstraintType.MAX.type -> Max(this.parameters)
            ConstraintType.MIN.type -> Min(this.parameters)
            ConstraintType.MIN_DATE.type -> MinDate(this.parameters)
            ConstraintType.PAST_OR_PRESENT.type -> PastOrPresent()
            ConstraintType.PATTERN.type -> Pattern(this.parameters)
            ConstraintType.REQUIRED.type -> Required()
            ConstraintType.VALID_DATE.type -> ValidDate()
            ConstraintType.OVO_FUTURE_DATE.type -> OvoFutureDate(this.parameters)
            else -> null
        }
    }
}
