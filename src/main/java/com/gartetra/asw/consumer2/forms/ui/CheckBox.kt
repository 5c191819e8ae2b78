/*
 * Abstract form checkbox view that inflates its layout, reads font and text size attributes in
 * init and applies them to the label in configure. configure stores the field, rebuilds the label
 * with its link spans replaced by non-underlined ones, and installs a checked-change listener
 * supplied by a subclass. Validation runs form.validateStep over the whole step, reports the
 * outcome to validForm, and passes this field's errors to handleError. handleError builds the
 * error text, and toggleError shows or hides it below the checkbox. configure must run first,
 * because validateItemInForm returns early while field is null.
 */
package com.gartetra.asw.consumer2.forms.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.gartetra.asw.consumer2.forms.ColorRes
import com.gartetra.asw.consumer2.forms.IdRes
import com.gartetra.asw.consumer2.forms.LayoutRes
import com.gartetra.asw.consumer2.forms.StyleableRes
import com.gartetra.asw.consumer2.forms.ext.ifNotEmpty
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.ui.extensions.toSpanned
import com.gartetra.ui.utils.LinkClickMovementMethod
import com.gartetra.ui.utils.URLSpanNoUnderline

import kotlinx.coroutines.CoroutineScope

abstract class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    FormFieldView {

    /**
     * Null until configure assigns it; validateItemInForm does nothing while it is null.
     */
    override var field: Field? = null

    /**
     * Set by handleError to the latest error text; toggleError shows the error view only while
     * this is non-blank.
     */
    open var errorsSpannable: SpannableStringBuilder? = null

    open var constraintsSpannable: SpannableStringBuilder? = null

    open var showValidConstraints = false

    open var showConstraintMarks = false

    open var showOnlyFailedConstraints = false

    /**
     * Recomputed by handleError: false when any of this field's shown errors is violated, true
     * otherwise.
     */
    open var valid: Boolean = false

    /**
     * Invoked by FormListCheckBox with the new state when a checked event changes its stored
     * value.
     */
    var valueChangeCallback: ((Boolean) -> Unit)? = null

    /**
     * When false, the subclasses' checked listeners skip validation entirely.
     */
    open var checkEnabled: Boolean = true

    val cbField: AppCompatCheckBox

    private val fieldConstraintView: TextView

    /**
     * Null when no font attribute is given or in edit mode; configure then keeps the checkbox's
     * own typeface.
     */
    private var typeface: Typeface? = null

    /**
     * Label size in pixels from android:textSize, 32 px when absent; applied in configure, not at
     * inflation.
     */
    private var textSize: Float = 0F


    init {

        // Inflate first so the findViewById calls below can find the layout's children.
        inflate(context, LayoutRes.custom_form_checkbox, this)

        val attributes = context.obtainStyledAttributes(attrs, StyleableRes.FormCheckBox)

        // container
        cbField = findViewById(IdRes.cbField)
        fieldConstraintView = findViewById(IdRes.tvFieldConstraint)

        // A generated id keeps several instances in one hierarchy from sharing the layout's
        // checkbox id.
        cbField.id = View.generateViewId()

        // -1 marks a missing font attribute, in which case no font is loaded.
        val fontFamilyRes = attributes.getResourceId(StyleableRes.FormCheckBox_android_fontFamily, -1)
        typeface =
            if (!isInEditMode && fontFamilyRes != -1) ResourcesCompat.getFont(context, fontFamilyRes)
            else null

        // get label text size
        textSize = attributes.getDimensionPixelSize(StyleableRes.FormCheckBox_android_textSize, 32).toFloat()

        // set error text size
        if (attributes.hasValue(StyleableRes.FormCheckBox_constraintErrorTextSize)) {
            // The error text size is overridden only when the attribute is set; otherwise the
            // layout's size stays.
            fieldConstraintView?.let { view ->
                val textSize =
                    attributes.getDimensionPixelSize(
                        StyleableRes.FormCheckBox_constraintErrorTextSize,
                        0
                    )
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
        }

        // Recycled only after every attribute has been read.
        attributes.recycle()
    }

    override fun configure(
        field: Field
        , form: Form
        , currentStep: Step
        , providedForm: () -> Map<String, Any?>
        , validForm: (Boolean, List<FormError>) -> Unit
        , isSetManually: Boolean
        , scope: CoroutineScope
        , showRequiredAsRedAsterisk: Boolean
        , onConfigure : (() -> Unit)?
    ) {
        // Stored so later validation knows which field name to match errors against.
        this.field = field

        // Fields with blockValidation set are left out of requiredFields in validateItemInForm.
        field.blockValidation = isSetManually

        // styles
        cbField?.run {
            text = field.label?.toSpanned()
        }

        // Works on a copy of the converted label so its link spans can be swapped.
        val builder = SpannableStringBuilder(cbField?.text)

        val spansToRemove = builder.getSpans(0, builder.length, URLSpan::class.java)

        // Each URLSpan is replaced by a URLSpanNoUnderline with the same url over the same start
        // and end.
        for (span in spansToRemove) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            // The old span is removed so only the replacement remains on that range.
            builder.removeSpan(span)

            builder.setSpan(URLSpanNoUnderline(span.url, true), start, end, 0)
        }

        cbField?.run {
            // The builder is a copy, so it must be assigned back for the new spans to show.
            text = builder
        }

        // text size
        cbField?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Only overrides the typeface when init loaded a font.
        typeface?.let {
            cbField?.typeface = it
        }

        // text change
        cbField?.run {
            // set listener
            setOnCheckedChangeListener(
                createCheckedChangeListener(field, form, currentStep, providedForm, validForm = validForm)
            )
        }

        // Runs last, after text, styling and the listener are in place.
        onConfigure?.invoke()
    }

    abstract fun createCheckedChangeListener(
        field: Field,
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        isSetManually: Boolean = false,
        validForm: (Boolean, List<FormError>) -> Unit
    ): CompoundButton.OnCheckedChangeListener

    /**
     * Sorts violated errors first: compareValues(false, true) is negative, and !violated is false
     * for violated errors, so [ok, violated] sorts to [violated, ok].
     */
    class ViolatedFirstComparator : Comparator<FormError> {
        override fun compare(a: FormError, b: FormError): Int {
            return compareValues(!a.violated, !b.violated)
        }
    }

    /**
     * Visibility depends on errorsSpannable rather than the passed text, so handleError assigns
     * errorsSpannable before calling this; GONE also frees the layout space.
     */
    override fun toggleError(isError: Boolean, spannableString: SpannableStringBuilder?, isConstraint: Boolean) {
        // if constraint display
        if (
            isError &&
            this.errorsSpannable?.isBlank() == false
        ) {
            fieldConstraintView?.text = spannableString
            fieldConstraintView?.visibility = View.VISIBLE
        } else {
            // hide views
            fieldConstraintView?.text = null
            fieldConstraintView?.visibility = View.GONE
        }
    }

    override fun validateItemInForm(
        form: Form,
        currentStep: Step,
        userInitiated: Boolean,
        providedForm: () -> Map<String, Any?>,
        validForm: (Boolean, List<FormError>) -> Unit,
        isSetManually: Boolean
    ) {
        // Nothing is validated before configure has set field.
        val field = field ?: return

        // The whole step is validated with the current form values, not only this field.
        val results = form.validateStep(currentStep, providedForm.invoke())

        // Empty results report success but leave the error view as it was, since handleError is
        // not reached.
        if (results.isEmpty()) {
            validForm.invoke(true, emptyList())
        } else {
            if (results.any { it.violated }) {
                val requiredFields = currentStep.fields.filter { it.blockValidation.not() }
                val errors = results.filter { it.violated }

                // not required fields errors
                validForm.invoke(errors.any {
                    // validForm gets true only when every violated error names a step field that
                    // is not blockValidation; for example, a violated error on a blockValidation
                    // field makes it false. All results, violated or not, are passed along.
                    requiredFields.contains(currentStep.getFieldByName(it.fieldName)).not()
                }.not(), results)
            } else {
                validForm.invoke(true, emptyList())
            }

            // Only errors for this field's name are displayed, although the whole step was
            // checked.
            handleError(results, field.name, isSetManually)
        }
    }

    override fun handleError(formErrors: List<FormError>, fieldName: String, notifyError: Boolean) {
        // get field errors
        val errors =
            formErrors
                .filter {
                    // Errors without a message are dropped since there is nothing to show.
                    it.fieldName == fieldName && it.message != null
                }

        // violated first
        val orderedErrors = errors.sortedWith(ViolatedFirstComparator()).distinctBy { it.message }

        // distinctBy keeps the first of equal messages, so after sorting a violated copy wins:
        // ["x" ok, "x" violated] becomes ["x" violated].
        orderedErrors.ifNotEmpty({ shownErrors ->
            val builder = SpannableStringBuilder()

            valid = shownErrors.any { it.violated }.not()

            for (error in shownErrors) {
                // Unviolated errors are not listed; if none are violated the builder stays blank
                // and the view is hidden.
                if (error.violated) {
                    val spannableString =
                        if (showConstraintMarks) {
                            // With marks on, a cross prefix flags the message and no error color
                            // is applied.
                            SpannableString("\u2717 " + error.message)
                        } else {
                            SpannableString(error.message).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(context, ColorRes.forms_text_error_color)
                                    ),
                                    0,
                                    this.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        }

                    // Each message ends with a newline, so the text keeps a trailing line break.
                    builder.append(
                        spannableString
                    ).appendLine()
                }
            }

            // Assigned before toggleError, which reads it to decide visibility.
            errorsSpannable = builder

            if (builder.isBlank()) {
                toggleError(false)
            } else {
                toggleError(true, builder)
            }

        }, {
            // No messages for this field, so the error view is hidden.
            toggleError(false)
        })
    }


    /**
     * Subclasses decide whether this reaches the widget.
     */
    abstract fun setChecked(status: Boolean)

    fun setOnLinkClicked(onLinkClicked: (String) -> Boolean) {
        cbField?.movementMethod = LinkClickMovementMethod(onLinkClicked)
    }

    /**
     * Throws if the tag is unset or not a String.
     */
    open fun getViewTag() = tag as String
}
