/*
 * Binds a single-line text form field inside a view holder. It inflates its own binding and writes
 * the stored input text into the edit field. When a tooltip exists it adds an info action that
 * opens a dialog with the tooltip, the image and the upper-cased title. It validates the field
 * when text is already present. Subclasses call bindField through super first and then add their
 * type-specific setup.
 */
package com.gartetra.form.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.resources.databinding.CustomFormEditTextViewHolderBinding
import java.util.Locale

open class FormEditContainer(
    form: Form,
    currentStep: Step,
    field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    @DrawableRes val actionIcon: Int,
    private val showOnlyImage: Boolean,
) :
    BaseFieldContainer<CustomFormEditTextViewHolderBinding>(
        form,
        currentStep,
        field,
        formDataHandler,
        formActions
    ) {

    override fun bindField() {
        super.bindField()

        var shouldAddInfoClick = false
        val formEditField = binding.formEditField
        // Hint animation is off while setText runs, so restoring stored text moves the hint to its
        // collapsed place without animating. It is switched back on afterwards for user typing.
        formEditField.tilField?.isHintAnimationEnabled = false
        formEditField.etField?.setText(inputText)
        formEditField.tilField?.isHintAnimationEnabled = true
        if (!field.tooltip.isNullOrEmpty()) {
            shouldAddInfoClick = true
            formEditField.setExtraAction(actionIcon) {
                formActions.openInfoDialog(
                    field.tooltip,
                    field.imageUrl,
                    field.title.orEmpty().uppercase(Locale.ROOT),
                    showOnlyImage
                )
            }
        }

        // The margin is set only when the params are ConstraintLayout params. With no context
        // available it falls back to 0.
        if (!shouldAddInfoClick) {
            // without an info action the field gets a fixed end margin
            formEditField.tilField?.updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? ConstraintLayout.LayoutParams)?.marginEnd = formEditField.tilField?.context
                    ?.let { context -> context.dpToPx(10f) }?.toInt() ?: 0
            }
        }

        // Validation happens only when input is already stored. The true flag here differs from
        // the gift-card watcher, which passes false, and both calls hand over the callbacks'
        // provided-form and valid-form state.
        if (inputText != null) {
            formEditField.validateItemInForm(
                form,
                currentStep,
                true,
                formDataHandler.providedForm,
                formDataHandler.validForm
            )
        }
    }

    override fun getInputView(): FormFieldView = binding.formEditField

    override val field: Field get() = throw NullPointerException()

    /**
     * Inflates against the parent so layout params resolve, but does not attach, which leaves
     * adding the view to the caller.
     */
    override fun createBinding(parent: ViewGroup): CustomFormEditTextViewHolderBinding =
        CustomFormEditTextViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
