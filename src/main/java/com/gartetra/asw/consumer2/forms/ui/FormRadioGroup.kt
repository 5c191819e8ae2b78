/*
 * Shows one form field as a group of radio options and checks the field's step again each time the
 * selection changes. Construction inflates a layout that holds the inner RadioGroup, an
 * extra-action check box and an error text view, and reads text, divider and orientation
 * attributes into private fields. configure must run first. It stores the field, builds radio
 * buttons from the field's options, lays out buttons and dividers, checks the default option and
 * installs the change listener. Until it runs, validateItemInForm returns without reporting.
 * Results pass from validateItemInForm to handleError, which fills errorsSpannable, and then to
 * toggleError, which shows or hides the error view.
 */
package com.gartetra.asw.consumer2.forms.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.gartetra.asw.consumer2.forms.ColorRes
import com.gartetra.asw.consumer2.forms.IdRes
import com.gartetra.asw.consumer2.forms.LayoutRes
import com.gartetra.asw.consumer2.forms.StyleableRes
import com.gartetra.asw.consumer2.forms.ext.ifNotEmpty
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED", "PropertyName")
class FormRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    FormFieldView {
    /** ======================== STATE ======================== */

    override var field: Field? = null
    /**
     * Rebuilt by each handleError call that has messages, and read by toggleError to decide
     * whether the error view is shown.
     */
    var errorsSpannable: SpannableStringBuilder? = null
    var constraintsSpannable: SpannableStringBuilder? = null
    var showValidConstraints: Boolean = false
    /**
     * When true, violated messages get a mark prefix and keep the text view's own colour. When
     * false, they have no prefix and are coloured with the error colour.
     */
    var showConstraintMarks: Boolean = false
    var showOnlyFailedConstraints: Boolean = false
    /**
     * Written by handleError: true when none of this field's messages is violated.
     */
    var valid: Boolean = false
    /**
     * Applied as layoutDirection to every radio button in configure. It is set from the
     * radioDirection attribute.
     */
    private var radioDirection: Int = View.LAYOUT_DIRECTION_INHERIT
    /**
     * Gates both checked-change paths. Set it to false before changing the selection from code to
     * avoid a validation pass.
     */
    var checkEnabled: Boolean = true

    /** ======================== PUBLIC VARIABLES ======================== */

    /**
     * True when a custom layout was given through the `radioCustomLayout` attribute;
     * in that case existing options are not removed on [configure].
     */
    var hasCustomLayout: Boolean = false

    /**
     * Reference to the inner [RadioGroup]. See [hasCustomLayout] property to customize this view.
     */
    private val radioGroup: RadioGroup?

    /** Reference to the extra action check box (`ibExtraAction`) of the inflated layout. */
    val extraActionButton: AppCompatCheckBox?

    /** Reference to `tvFieldConstraint`, used to show error messages. */
    val constraintErrorView: TextView?

    /** Styles */
    private var typeface: Typeface? = null
    /**
     * Zero means no textSize attribute was given, and configure then leaves the buttons' default
     * size.
     */
    private var textSize: Float = 0f
    private var gravity: Int = Gravity.CENTER_VERTICAL
    private var radioDividers: Boolean = false
    private var dividerHorizontal: Drawable? = null
    private var dividerVertical: Drawable? = null
    /**
     * Also sets the RadioGroup orientation in configure and chooses the layout params of buttons
     * and dividers.
     */
    private var orientation: Int = LinearLayout.HORIZONTAL

    // Icons shown beside the options, matched by option name
    var radioDrawables: List<Pair<Drawable, String>>? = null

    init {
        // Every attribute read below uses this array, so it is recycled only at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.FormRadioGroup)

        // With a custom layout, hasCustomLayout stops configure from removing options already
        // declared in that layout. If the resource cannot be resolved, the default layout id is
        // used.
        if (typedArray.hasValue(StyleableRes.FormRadioGroup_radioCustomLayout)) {
            hasCustomLayout = true
            inflate(
                context,
                typedArray.getResourceId(
                    StyleableRes.FormRadioGroup_radioCustomLayout,
                    LayoutRes.custom_form_radio_group
                ),
                this
            )
        } else {
            inflate(context, LayoutRes.custom_form_radio_group, this)
        }

        radioGroup = findViewById(IdRes.rgChoices)
        extraActionButton = findViewById(IdRes.ibExtraAction)
        constraintErrorView = findViewById(IdRes.tvFieldConstraint)
        // The !! throws if the inflated layout has no rgChoices. A generated id keeps the inner
        // groups of several instances in one hierarchy from sharing the same id.
        radioGroup!!.id = View.generateViewId()

        // Typography
        val fontRes = typedArray.getResourceId(StyleableRes.FormRadioGroup_android_fontFamily, -1)
        // A font is loaded only at runtime and only when the attribute is present (-1 means
        // absent). The layout editor preview keeps the default typeface.
        typeface = if (!isInEditMode && fontRes != -1) {
            ResourcesCompat.getFont(context, fontRes)
        } else {
            null
        }

        // TextSize
        textSize = typedArray.getDimensionPixelSize(StyleableRes.FormRadioGroup_android_textSize, 0).toFloat()
        if (typedArray.hasValue(StyleableRes.FormRadioGroup_constraintErrorTextSize) && constraintErrorView != null)
            // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX
            // to avoid scaling it twice.
            constraintErrorView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(StyleableRes.FormRadioGroup_constraintErrorTextSize, 0).toFloat()
            )

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_android_gravity))
            gravity =
                typedArray.getInt(StyleableRes.FormRadioGroup_android_gravity, Gravity.CENTER_VERTICAL)

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_radioDividers))
            radioDividers = typedArray.getBoolean(StyleableRes.FormRadioGroup_radioDividers, false)

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_android_dividerHorizontal))
            dividerHorizontal = typedArray.getDrawable(StyleableRes.FormRadioGroup_android_dividerHorizontal)

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_android_dividerVertical))
            dividerVertical = typedArray.getDrawable(StyleableRes.FormRadioGroup_android_dividerVertical)

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_android_orientation))
            orientation =
                typedArray.getInt(StyleableRes.FormRadioGroup_android_orientation, LinearLayout.HORIZONTAL)

        if (typedArray.hasValue(StyleableRes.FormRadioGroup_radioDirection))
            radioDirection =
                typedArray.getInt(StyleableRes.FormRadioGroup_radioDirection, View.LAYOUT_DIRECTION_INHERIT)

        // The array is returned to the pool here. Reading from it after recycling throws.
        typedArray.recycle()
    }

    /**
     * The parameter named blockValidation here is the interface's markAsInteractedField. The scope
     * parameter is not used in this body, and onComplete runs synchronously before the method
     * returns.
     */
    override fun configure(
        field: Field,
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        validForm: (valid: Boolean, errors: List<FormError>) -> Unit,
        blockValidation: Boolean,
        scope: CoroutineScope,
        singleChoice: Boolean,
        onComplete: ((() -> Unit)?),
    ) {
        this.field = field

        radioGroup?.orientation = orientation

        // Generated options are cleared so that repeated configure calls do not duplicate buttons.
        if (!hasCustomLayout) radioGroup?.removeAllViews()
        // validateItemInForm reads this flag: only fields with blockValidation false count as
        // interacted.
        field.blockValidation = blockValidation

        field.values?.forEach { choice ->
            val pair = radioDrawables?.firstOrNull { d -> choice.name == d.second }
            if (pair != null) {
                val drawable: Drawable? = pair.first

                val sequence: CharSequence? = if (drawable != null) {
                    // A drawable needs bounds before an image span can measure and draw it, so its
                    // intrinsic size is used.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val span = WeakDrawableSpan(drawable, 0)
                    // The leading space is a placeholder character. The span covers index 0 to 1,
                    // so the icon replaces that space and the label follows it.
                    val str = SpannableString(" ${choice.label}")
                    str.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    str
                } else {
                    choice.label
                }

                val radioButton = AppCompatRadioButton(context).apply {
                    if (this@FormRadioGroup.textSize != 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, this@FormRadioGroup.textSize)
                    text = sequence
                    setTextColor(ContextCompat.getColor(this@FormRadioGroup.context, ColorRes.forms_compound_button_text_color))
                    this@FormRadioGroup.typeface?.let { f -> this.typeface = f }
                    // The option name is stored as the tag. selectedRadioValue, setSelectedRadio
                    // and the default check below all match on it.
                    tag = choice.name
                    id = View.generateViewId()
                    this.gravity = this@FormRadioGroup.gravity
                }

                radioGroup?.addView(radioButton)
                // Each divider is a plain View placed after its button. The children pass below
                // tells it apart from buttons because it is not a RadioButton.
                if (radioDividers) radioGroup?.addView(View(context))
            }

            // Runs on every child present so far, including children from a custom layout. Buttons
            // and dividers get their layout params here.
            radioGroup?.children?.forEach { view ->
                if (view is RadioButton) {
                    view.layoutDirection = radioDirection

                    if (orientation == LinearLayout.HORIZONTAL) {
                        // Width 0 with weight 1 gives each button an equal share of the row. For
                        // example, three buttons in a 300 px row get 100 px each.
                        view.layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1f
                        )
                    } else {
                        view.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        ).apply {
                            // LinearLayout margins are in pixels, so this gap is 20 px whatever
                            // the screen density.
                            topMargin = 20
                        }
                    }

                    // The button whose tag equals the field's default value starts checked.
                    if (view.tag == field.defaultValue) {
                        radioGroup?.check(view.id)
                    }
                } else {
                    if (orientation == LinearLayout.HORIZONTAL) {
                        // Wrap-content width makes the divider only as wide as its background
                        // drawable's minimum size.
                        view.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        view.background = dividerHorizontal
                    } else {
                        view.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 20
                        }
                        view.background = dividerVertical
                    }
                }
            }

            // The change listener validates the whole step with errors shown. singleChoice is
            // passed in the keepMessages position.
            radioGroup?.setOnCheckedChangeListener { _, _ ->
                if (this.checkEnabled) {
                    this.validateItemInForm(
                        form,
                        currentStep,
                        true,
                        providedForm,
                        validForm,
                        singleChoice
                    )
                }
            }
        }

        onComplete?.invoke()
    }

    /** ======================== FUNCTIONALITIES ======================== */

    private class ViolatedFirstComparator : Comparator<FormError> {
        /**
         * compareValues orders false before true, so entries with violated = true (key false) sort
         * first. Because sortedWith is stable, the original order is kept within each group.
         */
        override fun compare(x: FormError, y: FormError): Int {
            return compareValues(!x.violated, !y.violated)
        }
    }

    override fun validateItemInForm(
        form: Form,
        currentStep: Step,
        showErrors: Boolean,
        providedForm: () -> Map<String, Any?>,
        validForm: (valid: Boolean, errors: List<FormError>) -> Unit,
        keepMessages: Boolean
    ) {
        // Before configure has set the field, the method returns and validForm is not called.
        this.field ?: return

        // The result can contain entries that are not violated. These describe constraint status,
        // not failures.
        val formErrors = form.validateStep(currentStep, providedForm())

        if (formErrors.isNotEmpty()) {
            if (formErrors.any { it.violated }) {
                var shouldStayOnCurrentPage = false
                val interactedFields = currentStep.fields.filter { !it.blockValidation }

                // The step counts as failing only when every violated error belongs to a field
                // with blockValidation false. Example: two violated errors, where one field has
                // blockValidation true, gives false. A name that getFieldByName cannot resolve
                // also gives false.
                if (formErrors.filter { it.violated }
                        .all { interactedFields.contains(currentStep.getFieldByName(it.fieldName)) }) {
                    shouldStayOnCurrentPage = true
                }

                validForm(shouldStayOnCurrentPage, formErrors)
            } else {
                // No violated entry means the step passes. handleError still runs below, so stale
                // messages are cleared.
                validForm(true, emptyList())
            }

            // Runs for both the failing and the passing case, so the error view reflects the
            // newest result.
            this.handleError(formErrors, field!!.name, keepMessages)
        } else {
            // With an empty result, handleError is not called, so any messages already shown stay
            // visible.
            validForm(true, emptyList())
        }
    }

    override fun handleError(formErrors: List<FormError>, fieldName: String, keepMessages: Boolean) {
        // Only messages for this field are kept, with violated entries first. Then distinctBy
        // keeps the first entry for each message, so a violated entry wins over a non-violated one
        // with the same text.
        formErrors.filter { f -> f.fieldName == fieldName && f.message != null }
            .sortedWith(ViolatedFirstComparator())
            .distinctBy { f -> f.message }
            .ifNotEmpty(
                { errors ->
                    errorsSpannable = SpannableStringBuilder()

                    // valid is worked out from the filtered messages only. Other fields' errors do
                    // not affect it.
                    valid = !errors.any { f -> f.violated }

                    // Only violated entries are appended. Non-violated entries affect valid but
                    // add no text.
                    errors.forEach { formError ->
                        if (formError.violated) {
                            val prefix = if (showConstraintMarks) "\u2717 " else ""
                            val spannable = SpannableString("$prefix${formError.message}")

                            // without marks, errors are shown in the error colour
                            if (!showConstraintMarks) spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        ColorRes.forms_text_error_color
                                    )
                                ), 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // appendLine ends every message with a newline, so several errors each
                            // show on their own line.
                            errorsSpannable!!.append(spannable).appendLine()
                        }
                    }

                    // If no filtered entry was violated, nothing was appended and the error view
                    // is hidden.
                    if (errorsSpannable!!.isBlank()) {
                        toggleError(false)
                    } else {
                        toggleError(true, errorsSpannable)
                    }
                },
                {
                    // This block receives no errors and hides the error view.
                    toggleError(false)
                }
            )
    }

    override fun toggleError(hasErrors: Boolean, builder: SpannableStringBuilder?, animate: Boolean) {
        // Visibility depends on the stored errorsSpannable, not on builder. A builder passed by
        // another caller is shown only while errorsSpannable has text.
        if (!hasErrors || errorsSpannable.isNullOrBlank()) {
            constraintErrorView?.apply {
                setText(null)
                visibility = View.GONE
            }
        } else {
            constraintErrorView?.apply {
                setText(builder)
                visibility = View.VISIBLE
            }
        }
    }

    /** ======================== GETTERS ======================== */

    /** Return the selected value of Radio. */
    val selectedRadioValue: String?
        get() = radioGroup?.let { group ->
            findViewById<AppCompatRadioButton>(group.checkedRadioButtonId)?.tag as? String
        }

    /** Tag of this view as a string. */
    val viewTag: String? get() = getTag() as String?

    /**
     * Checks the option whose tag equals [value]; does nothing when no option matches.
     */
    fun setSelectedRadio(value: String?) {
        val group = radioGroup ?: return
        // Matching is on tag equality. With a null value, an untagged child such as a divider can
        // match, and checking its id (View.NO_ID when unset) clears the selection. A successful
        // check fires the change listener, which validates when checkEnabled is true.
        val view = group.children.firstOrNull { v -> v.tag == value } ?: return
        group.check(view.id)
    }

    fun getFormRadioGroup(): RadioGroup? {
        return radioGroup
    }

    companion object {
        /**
         * The checked-change handler that [FormRadioCheckedListener] forwards to: like the
         * listener set in configure, it validates the field again while checking is enabled.
         */
        @JvmStatic
        fun onCheckChanged(
            radioGroup: FormRadioGroup,
            form: Form,
            step: Step,
            providedForm: () -> Map<String, Any?>,
            validForm: (Boolean, List<FormError>) -> Unit,
            singleChoice: Boolean,
            group: RadioGroup?,
            checkedId: Int
        ) {
            // Same gate and call as the listener set in configure. The group and checkedId
            // arguments are not used.
            if (radioGroup.checkEnabled) {
                radioGroup.validateItemInForm(form, step, true, providedForm, validForm, singleChoice)
            }
        }
    }

}
