/*
 * A Parcelable pairing of an optional constraint with a flag saying whether it was violated, which
 * defaults to false.
 */
package com.gartetra.asw.consumer2.forms.models

import android.os.Parcelable
import com.gartetra.asw.consumer2.forms.models.constraint.Constraint
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConstraintValidation(
    val constraint: Constraint?,
    val violated: Boolean = false
) : Parcelable
