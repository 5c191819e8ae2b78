/*
 * Helpers that decide whether form errors count as violations and that branch on whether a list is
 * empty.
 */
package com.gartetra.asw.consumer2.forms.ext

import com.gartetra.asw.consumer2.forms.models.FormError

/**
 * With ignoreFields, violations on listed field names are skipped: one violated "email" with
 * ignoreFields ["email"] gives false.
 */
fun List<FormError>.hasViolations(ignoreFields: List<String>? = null): Boolean {
    return ignoreFields?.let {
        return filter { it.violated }.any {
            it.fieldName !in ignoreFields
        }
    } ?: any { it.violated }
}

fun <T> List<T>.ifNotEmpty(
    action: ((errors: List<T>) -> Unit)?,
    ifEmptyAction: (() -> Unit)?
) {

    if (isNotEmpty()) {
        action?.invoke(this)
    } else {
        ifEmptyAction?.invoke()
    }

}
