package com.gartetra.asw.consumer2.forms.ui

import android.text.SpannableStringBuilder
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Contract for views that render and validate a single form [Field].
 */
interface FormFieldView {

    // =============================== HELPERS
    /** Get the field associated to that view. */
    val field: Field?

    /**
     * Binds the view to [field] and connects it with the validation of the form.
     *
     * @param providedForm supplies the current values of the form.
     * @param validForm empty list indicates that form is completely valid
     * @param markAsInteractedField stored as the field's `blockValidation` flag.
     * @param scope defaults to GlobalScope.
     * @param onComplete invoked once the view is configured.
     */
    fun configure(
        field: Field,
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        validForm: (valid: Boolean, errors: List<FormError>) -> Unit,
        markAsInteractedField: Boolean = true,
        scope: CoroutineScope = GlobalScope,
        singleChoice: Boolean = false,
        onComplete: (() -> Unit)? = null
    )

    /**
     * Shows or hides the error feedback of the view.
     *
     * @param builder the messages to show.
     */
    fun toggleError(hasErrors: Boolean, builder: SpannableStringBuilder? = null, animate: Boolean = false)

    /**
     * Validates [currentStep] of [form] and reports the result through [validForm].
     */
    fun validateItemInForm(
        form: Form,
        currentStep: Step,
        showErrors: Boolean,
        providedForm: () -> Map<String, Any?>,
        validForm: (valid: Boolean, errors: List<FormError>) -> Unit,
        keepMessages: Boolean = false
    )

    /**
     * Filters [formErrors] for the field named [fieldName] and refreshes the shown messages.
     */
    fun handleError(formErrors: List<FormError>, fieldName: String, keepMessages: Boolean = false)
}
