/*
 * Decides whether a field applies, given current parameter values and its whenDefined rules. The
 * result is true when there are no rules, when the field's own "name.value" pair is listed, or
 * when any single rule matches, because the rules are ORed.
 */
package com.gartetra.asw.consumer2.forms.ext

import com.gartetra.asw.consumer2.forms.models.Field

fun Field.isConditionMet(params: Map<String, Any?>): Boolean {
    if (this.whenDefined.isNullOrEmpty()) {
        return true
    }

    val currentValue = params[this.name]

    // currentValue is inserted as text, so a null value matches a rule written as "name.null".
    if (whenDefined.contains("$name.$currentValue")) {
        return true
    }


    // A rule has the form "property.value"; a leading "!" on the property negates the comparison.
    whenDefined.forEach { rule ->
        if (rule.contains(".")) {
            // Only the first two fragments are used: "!country.US" passes when params["country"]
            // is not equal to "US".
            val ruleFragments = rule.split(".")

            var otherProperty = ruleFragments[0]
            val valueToCompare = ruleFragments[1]

            var notEquals = otherProperty.startsWith("!")

            if (notEquals) {
                otherProperty = otherProperty.substring(1, otherProperty.length)
            }

            val otherPropertyValue = params[otherProperty]

            if (notEquals) {
                // Values are compared by equality with the String fragment, so a Boolean true in
                // params does not equal "true".
                if (otherPropertyValue != valueToCompare) {
                    return true
                }
            } else {
                if (otherPropertyValue == valueToCompare) {
                    return true
                }
            }

        }
    }

    return false

}
