/*
 * Base holder for edit-text form fields, open for subclasses that extend bindField. It inflates
 * PmedFormEditTextBinding and exposes its formEditField as the input view. When bound, it shows
 * the label as a plain-text title and shows the mandatory marker for required fields. It also
 * restores inputText into the edit field and adds an info action when the field has a tooltip.
 * Without a tooltip, it sets a fixed end margin on the text input layout instead.
 */
package com.gartetra.form.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import org.jsoup.Jsoup
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.databinding.PmedFormEditTextBinding

open class PmedFormEditContainer(
    form: Form,
    currentStep: Step,
    override val field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
) :
    BaseFieldContainer<PmedFormEditTextBinding>(
        form,
        currentStep,
        field,
        formDataHandler,
        formActions
    ) {

    override fun createBinding(parent: ViewGroup): PmedFormEditTextBinding {
        // The view is not attached here. The parent supplies the context and the layout params
        // type.
        return PmedFormEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getInputView(): FormFieldView? =
        with(binding) {
            formEditField
        }

    override fun bindField() {
        super.bindField()

        val formEditField = binding.formEditField
        val fieldTitle = binding.fieldTitle
        val mandatoryField = binding.mandatoryField
        val required = field.isRequired
        // Jsoup keeps only the text content, so a label such as "<b>Name</b>" becomes "Name".
        fieldTitle.text = Jsoup.parse(TextFormatUtils.toStringOrEmpty(field.label)).text()
        mandatoryField.setVisibilityOrGone(required, View.GONE)
        formEditField
            .apply {
                label = ""
                placeholder = ""
                // Hint animation is turned off while the saved text is restored, so the hint jumps
                // straight to its filled position, and is turned back on afterwards.
                tilField?.isHintAnimationEnabled = false
                etField?.setText(inputText)
                tilField?.isHintAnimationEnabled = true
                var hasTooltip = true

                if (field?.tooltip.isNullOrEmpty().not()) {
                    setExtraAction(DrawableIds.icon_info) {
                        // The info dialog receives only the tooltip text; the other arguments are
                        // null and false.
                        formActions.openInfoDialog(field?.tooltip, null, null, false)
                    }
                } else {
                    hasTooltip = false
                }
                // With no extra action icon, the end margin is set to 10dp in pixels. It falls
                // back to 0 when there is no context, and is applied only when the params are
                // ConstraintLayout.LayoutParams.
                if (!hasTooltip) {
                    tilField?.apply {
                        updateLayoutParams {
                            if (this is ConstraintLayout.LayoutParams) {
                                this.marginEnd = tilField?.context?.dpToPx(10f)?.toInt() ?: 0
                            }
                        }
                    }
                }

                // Reads inputText; the result is not used
                inputText
            }
    }
}
