/*
 * Holds one form field together with its view binding and pushes the field's definition into the
 * input view. Subclasses supply the binding and the input view. Callers must run inflateBinding
 * before bindField, because the subclasses read binding while binding the field.
 */
package com.gartetra.form.holder

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions

abstract class BaseFieldContainer<T : ViewBinding>(
    val form: Form,
    val currentStep: Step,
    open val field: Field?,
    val formDataHandler: FormCallbacks,
    val formActions: FormExtraActions
) {
    /**
     * Raw entered value. Subclasses fill it from typed text or, for a checkbox, with a default of
     * "false".
     */
    var inputText: String? = null
    var formattedValue: String? = null
    /**
     * Reading this before inflateBinding throws UninitializedPropertyAccessException; hasBinding
     * lets callers check first.
     */
    lateinit var binding: T

    abstract fun createBinding(parent: ViewGroup): T

    fun hasBinding() = this::binding.isInitialized

    fun inflateBinding(parent: ViewGroup) {
        binding = createBinding(parent)
    }

    abstract fun getInputView(): FormFieldView?

    open fun bindField() {
        // Does nothing when the field is null or the subclass returns no input view.
        field?.let { field ->
            getInputView()?.let { inputView ->
                inputView.configure(
                    field,
                    form,
                    // Restrict the step to fields that already have an entry in the provided form
                    currentStep.copy(fields = currentStep.fields.filter { formDataHandler.providedForm().keys.any { k -> k == it.name } }),
                    formDataHandler.providedForm,
                    formDataHandler.validForm,
                )
            }
        }
    }
}
