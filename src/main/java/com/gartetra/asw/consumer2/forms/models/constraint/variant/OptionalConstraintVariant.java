/*
 * Declares a final class without members, so only the type itself exists.
 */
package com.gartetra.asw.consumer2.forms.models.constraint.variant;

public final class OptionalConstraintVariant {
}
