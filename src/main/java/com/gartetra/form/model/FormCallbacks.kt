/*
 * Declares the callbacks that supply form values and receive the validation result with its
 * errors.
 */
package com.gartetra.form.model

import com.gartetra.asw.consumer2.forms.models.FormError

interface FormCallbacks {
    val providedForm: () -> Map<String, Any?>
    val validForm: (Boolean, List<FormError>) -> Unit
}
