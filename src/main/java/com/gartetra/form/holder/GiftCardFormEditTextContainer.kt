/*
 * Binds a typed-input gift-card field. It builds the hint, with a pink asterisk for required
 * labelled fields, and maps the field type to a keyboard input type. It adds a clear icon for
 * passwords and a barcode scanner icon for card fields. On every text change it stores the text in
 * inputText, reports NUMBER values through formActions.onAmountEdit, and validates a copy of
 * currentStep. That copy keeps only the fields whose names already appear as keys in providedForm.
 */
package com.gartetra.form.holder

import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.resources.ColorResources
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StringResources

class GiftCardFormEditTextContainer(
    form: Form,
    currentStep: Step,
    override val field: Field,
    private val toggleExtraAction: Boolean = false,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    private val valueChangedCallback: ((caretVisible: Boolean) -> Unit)? = null,
) :
    GiftCardFormEditContainer(form, currentStep, field, formDataHandler, formActions, toggleExtraAction) {

    override fun bindField() {
        super.bindField()

        val formEditField = binding.formEditField
        val required = field.isRequired
        val context = binding.root.context
        // The edit field has a field of its own; the lines below mean this holder's field.
        val field = this.field
        formEditField.apply {
            tilField?.run {
                // When required and labelled, the label is used with " *" appended. Otherwise a
                // non-null label is used as it is, so an empty label gives an empty hint even for
                // a required field. A null label falls back to the fill-field text, with the
                // optional text added when the field is not required.
                hint = if (required && field.label.isNullOrEmpty().not()) {
                    val string =
                        SpannableStringBuilder(field.label + " *")

                    // The span runs from length-1 to length, so only the asterisk is coloured. For
                    // the label "Email", the string "Email *" has length 7, and the span covers
                    // index 6 only.
                    string.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                ColorResources.pink
                            )
                        ),
                        string.length - 1,
                        string.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    string

                } else {
                    field.label ?: if (required) {
                        context.getString(
                            StringResources.pmedFillField
                        )
                    } else {
                        context.getString(
                            StringResources.pmedFillField
                        ) + " " + context.getString(StringResources.pmedOptional)
                    }
                }
            }
            // Returning false leaves the action to default handling after focus is cleared.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                }
                false
            }
            // Any type not listed here gets TYPE_NULL, which disables keyboard input.
            etField?.inputType = when (field.type) {
                FieldType.TEXT -> InputType.TYPE_CLASS_TEXT
                FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                FieldType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
                FieldType.TEXT_AREA -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                FieldType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                FieldType.LOYALTY_CARD -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_NULL
            }
            if (FieldType.PASSWORD == field.type) {
                formEditField.enableClearIcon()
            }
            if (FieldType.TEXT_AREA == field.type) {
                // Removes the line limit so a text area can grow with its content.
                etField?.maxLines = Int.MAX_VALUE
            }
            // The name check adds the barcode icon to a field named cardNumber whatever its type.
            if (FieldType.LOYALTY_CARD == field.type || field.name == "cardNumber") {
                formEditField.setEndIcon(
                    DrawableIds.icon_barcode,
                    onDrawableClick = {
                        formActions.openBarCodeScanner.invoke()
                    }
                )
            }
            etField?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // Only NUMBER fields report their text as an amount, and this happens before
                    // validation.
                    if (FieldType.NUMBER == field.type) {
                        formActions.onAmountEdit.invoke(TextFormatUtils.toStringOrEmpty(s))
                    }
                    // A null Editable stores null rather than an empty string.
                    inputText = s?.toString()
                    formEditField.validateItemInForm(
                        form = form,
                        currentStep = currentStep.copy(
                            fields = currentStep.fields
                                .filter {
                                    // While providedForm is empty, takeIf yields null and every
                                    // field is dropped. For example, with step fields a, b and c
                                    // and provided keys a and c, validation sees only a and c.
                                    // providedForm() is called once per field on each text change.
                                    formDataHandler.providedForm()
                                        .takeIf { it.isEmpty().not() }?.any { value ->
                                            value.key == it.name
                                        } ?: false
                                }
                        ),
                        validatePerFocus = true,
                        providedForm = formDataHandler.providedForm,
                        validForm = formDataHandler.validForm,
                    )
                }
            })
        }
    }
}
