/*
 * Tests the constraint types a form step validates. Each test builds a one-step form in memory and
 * passes raw values to validateStep, using some values that break the rule and some that keep it.
 * It then compares the set of field names reported as violated. The last test calls a single
 * constraint's validateElement directly.
 */
package com.gartetra.asw.consumer2.forms

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.Constraint
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.models.constraint.Parameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The field constraints a form step checks: required, pattern, length range, minimum/maximum,
 * compare with another field, age and dates.
 */
class FormConstraintsTest {

    /**
     * The field's only DTO field is its own name, so the value maps in the tests are keyed by that
     * name; type and dateFormat matter only in the checkbox and date tests.
     */
    private fun field(name: String, vararg constraints: Constraint, type: FieldType? = null, dateFormat: String? = null) =
        Field(constraints = constraints.toList(), dtoFields = listOf(name), name = name, readOnly = false, type = type, dateFormat = dateFormat)

    /**
     * A step with no popup, submit target or title; the fields are all the tests need.
     */
    private fun step(vararg fields: Field) = Step(fields = fields.toList(), popUp = false, submit = null, title = null)

    /** The names of the fields whose constraints the values break. */
    private fun violations(step: Step, values: Map<String, Any?>): Set<String> =
        Form("f", listOf(step), "submit", "POST").validateStep(step, values)
            .filter { it.violated }.map { it.fieldName }.toSet()

    @Test
    fun requiredFieldMustHaveAValue() {
        // Both an empty and a whitespace-only string must be reported, so blanks alone do not
        // satisfy REQUIRED.
        val s = step(field("email", Constraint(errorMessage = "Required", type = "REQUIRED")))
        assertEquals(setOf("email"), violations(s, mapOf("email" to "")))
        assertEquals(setOf("email"), violations(s, mapOf("email" to "   ")))
        assertEquals(emptySet<String>(), violations(s, mapOf("email" to "anna@example.com")))
    }

    @Test
    fun patternMustMatchTheWholeValue() {
        // The regex is anchored and takes exactly 16 digits: 4 digits fail, 17 digits fail, and 16
        // digits pass.
        val s = step(field("card", Constraint(type = "PATTERN", parameters = Parameters(regex = "^[0-9]{16}$"))))
        assertEquals(setOf("card"), violations(s, mapOf("card" to "1234")))
        assertEquals(setOf("card"), violations(s, mapOf("card" to "98260000000000011")))
        assertEquals(emptySet<String>(), violations(s, mapOf("card" to "9826000000000001")))
    }

    @Test
    fun lengthMustLieWithinMinAndMax() {
        // Both bounds are inclusive: 3 and 11 characters fail, while 6 and 10 pass.
        val s = step(field("password", Constraint(type = "LENGTH", parameters = Parameters(min = 6, max = 10))))
        assertEquals(setOf("password"), violations(s, mapOf("password" to "abc")))
        assertEquals(setOf("password"), violations(s, mapOf("password" to "abcdefghijk")))
        assertEquals(emptySet<String>(), violations(s, mapOf("password" to "abcdef")))
        assertEquals(emptySet<String>(), violations(s, mapOf("password" to "abcdefghij")))
    }

    @Test
    fun minimumAndMaximumBoundTheNumber() {
        val s = step(
            field("quantity", Constraint(type = "MIN", parameters = Parameters(min = 1)), Constraint(type = "MAX", parameters = Parameters(max = 10)))
        )
        // The bounds are inclusive: 0 and 11 fail, 1 and 10 pass. A value that is not a number
        // breaks the rule, and the last case passes 10 as an Int rather than a string.
        assertEquals(setOf("quantity"), violations(s, mapOf("quantity" to "0")))
        assertEquals(setOf("quantity"), violations(s, mapOf("quantity" to "11")))
        assertEquals(setOf("quantity"), violations(s, mapOf("quantity" to "many")))
        assertEquals(emptySet<String>(), violations(s, mapOf("quantity" to "1")))
        assertEquals(emptySet<String>(), violations(s, mapOf("quantity" to 10)))
    }

    @Test
    fun compareMustEqualTheOtherField() {
        // password carries no constraint. confirm is compared with the password value from the
        // same map, and the two values differ only by the trailing "!".
        val s = step(
            field("password"),
            field("confirm", Constraint(type = "EQUALS_TO", parameters = Parameters(fieldCompare = "password")))
        )
        assertEquals(setOf("confirm"), violations(s, mapOf("password" to "Passw0rd!", "confirm" to "Passw0rd")))
        assertEquals(emptySet<String>(), violations(s, mapOf("password" to "Passw0rd!", "confirm" to "Passw0rd!")))
    }

    @Test
    fun assertTrueNeedsTheBoxTicked() {
        // The value is a Boolean, not text: false breaks the rule and true keeps it.
        val s = step(field("terms", Constraint(type = "ASSERT_TRUE"), type = FieldType.CHECKBOX))
        assertEquals(setOf("terms"), violations(s, mapOf("terms" to false)))
        assertEquals(emptySet<String>(), violations(s, mapOf("terms" to true)))
    }

    @Test
    fun ageVerificationCountsWholeYears() {
        // yearsAgo(y, d) formats today minus y years plus d days, in the pattern the field
        // declares. Sixteen years ago tomorrow is one day short of sixteen, so it fails. Exactly
        // sixteen years ago today passes, so the minimum is inclusive. Text that cannot be parsed
        // as a date also fails.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        fun yearsAgo(years: Int, days: Int) = format.format(Calendar.getInstance().apply {
            add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, days)
        }.time)
        val s = step(field("dob", Constraint(type = "AGE_VERIFICATION", parameters = Parameters(min = 16)), type = FieldType.DATE, dateFormat = "yyyy-MM-dd"))
        assertEquals(setOf("dob"), violations(s, mapOf("dob" to yearsAgo(16, 1))))
        assertEquals(emptySet<String>(), violations(s, mapOf("dob" to yearsAgo(16, 0))))
        assertEquals(setOf("dob"), violations(s, mapOf("dob" to "not a date")))
    }

    @Test
    fun anUnknownConstraintTypeCountsAsBroken() {
        // A known type on a field the empty step does not hold reports no violation. That leaves
        // the unknown type alone as the reason the first result is violated.
        val c = Constraint(type = "NO_SUCH_RULE")
        assertTrue(c.validateElement("x", step(), emptyMap()).violated)
        assertFalse(Constraint(type = "REQUIRED").validateElement("x", step(), emptyMap()).violated)
    }
}
