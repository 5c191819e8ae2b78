/*
 * Binds a gift-card form field that has its own title and, for calendar fields, an auxiliary "send
 * now" toggle row. The title is shown only when present and has its HTML stripped. The main
 * field's label and placeholder are blanked and its stored text is restored. Calendar fields get a
 * calendar start icon, a second info action and a check toggle whose state is forwarded as a
 * rounded timestamp or as null. Other fields get an info action only when a tooltip exists. Text
 * changes go to GiftCardTextWatcher, which runs partial validation.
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
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.ext.toCalendar
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import org.jsoup.Jsoup
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StringResources
import telrirel.com.resources.databinding.GiftCardFormEditTextBinding
import java.util.Calendar
import java.util.Date

open class GiftCardFormEditContainer(
    form: Form,
    currentStep: Step,
    override val field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    private val toggleExtraAction: Boolean
) : BaseFieldContainer<GiftCardFormEditTextBinding>(
    form,
    currentStep,
    field,
    formDataHandler,
    formActions
) {

    override fun bindField() {
        super.bindField()

        val formEditField = binding.formEditField
        val auxiliaryFormEditField = binding.auxiliaryFormEditField
        val fieldTitle = binding.fieldTitle

        ViewVisibilityUtils.setVisibilityOrGone(
            fieldTitle,
            !field.title.isNullOrEmpty(),
            View.GONE
        )
        ViewVisibilityUtils.setVisibilityOrGone(
            auxiliaryFormEditField,
            field.type == FieldType.CALENDAR,
            View.GONE
        )

        // Jsoup parses the title as HTML and keeps only its text, so markup such as bold tags is
        // dropped.
        fieldTitle.text = Jsoup.parse(TextFormatUtils.toStringOrEmpty(field.title)).text()
        // With isSaveEnabled false the view neither saves nor restores its own state, so its text
        // comes only from inputText on each bind.
        formEditField.isSaveEnabled = false
        formEditField.label = ""
        formEditField.placeholder = ""
        formEditField.tilField?.isHintAnimationEnabled = false
        formEditField.etField?.setText(inputText)
        formEditField.tilField?.isHintAnimationEnabled = true

        var shouldAddInfoClick = false
        if (field.type == FieldType.CALENDAR) {
            auxiliaryFormEditField.etField?.setText(binding.root.context.getString(StringResources.GiftCardSendNow))
            auxiliaryFormEditField.etField?.isEnabled = false
            auxiliaryFormEditField.etField?.isFocusable = false
            auxiliaryFormEditField.setExtraAction(DrawableIds.icon_check_radio) { isChecked ->
                // when checked, pass the current time with the minutes cleared
                val date = if (isChecked) {
                    val now = System.currentTimeMillis()
                    // Only MINUTE is zeroed, so seconds and milliseconds stay as they are:
                    // 14:37:22 becomes 14:00:22 in the default-locale calendar.
                    Date(now).toCalendar().also { calendar ->
                        calendar[Calendar.MINUTE] = 0
                    }
                } else {
                    null
                }
                formActions.splitDateAndTime(date?.timeInMillis)
            }
            formEditField.setStartIcon(DrawableIds.ic_calendar)
            formEditField.setExtraActionTwo(DrawableIds.info_icon_pink) {
                formActions.openInfoDialog(field.tooltip, null, null, false)
            }
        } else if (!field.tooltip.isNullOrEmpty()) {
            shouldAddInfoClick = true
            formEditField.setExtraAction(DrawableIds.info_icon_pink) {
                formActions.openInfoDialog(field.tooltip, null, null, false)
            }
        }
        // The checked state comes from the constructor flag. It is applied even to non-calendar
        // fields, where the auxiliary row is hidden.
        auxiliaryFormEditField.setExtraActionChecked(toggleExtraAction)

        // Calendar fields also take this branch, because shouldAddInfoClick is set only in the
        // tooltip branch.
        if (!shouldAddInfoClick) {
            // without an info action the field gets a fixed end margin
            formEditField.tilField?.updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? ConstraintLayout.LayoutParams)?.marginEnd = formEditField.tilField?.context
                    ?.let { context -> context.dpToPx(10f) }?.toInt() ?: 0
            }
        }

        // The watcher is given this container so that it reads the form, the step and the
        // callbacks afresh at each change.
        formEditField.etField?.addTextChangedListener(
            GiftCardTextWatcher(formEditField, this)
        )
    }

    override fun getInputView(): FormFieldView = binding.formEditField

    override fun createBinding(parent: ViewGroup): GiftCardFormEditTextBinding =
        GiftCardFormEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
