package com.gartetra.asw.consumer2.forms.models.constraint.variant

/**
 * The constraint kinds a form field can carry; type is the name the form JSON uses.
 */
enum class ConstraintType(val type: String) {
    REQUIRED("REQUIRED"),
    PATTERN("PATTERN"),
    LENGTH("LENGTH"),
    AGE_VERIFICATION("AGE_VERIFICATION"),
    ASSERT_TRUE("ASSERT_TRUE"),
    EQUALS_TO("EQUALS_TO"),
    MAX("MAX"),
    MIN("MIN"),
    MIN_DATE("MIN_DATE"),
    PAST_OR_PRESENT("PAST_OR_PRESENT"),
    VALID_DATE("VALID_DATE"),
    OVO_FUTURE_DATE("OVO_FUTURE_DATE")
}
