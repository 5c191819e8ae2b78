/*
 * Builds a form input from a `TextInputLayout` and edit text, plus a check icon, two extra-action
 * checkboxes, a constraint message line and an optional character counter, all set up from styled
 * attributes at construction. `configure` binds the view to a `Field`: it sets the label and
 * placeholder, then launches, on the main dispatcher, the binding of a text watcher and focus
 * handler whose validity callback runs `validateItemInForm`. That method validates the whole step
 * through `Form`, reports the outcome to the caller's `validForm`, and passes the errors to
 * `handleError`. `handleError` builds coloured message spannables and hands them to `toggleError`,
 * which shows the messages and sets the check icon. `checkEnabled` gates the validation callback
 * and is cleared while saved state is restored.
 */
package com.gartetra.asw.consumer2.forms.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartetra.asw.consumer2.forms.ColorRes
import com.gartetra.asw.consumer2.forms.IdRes
import com.gartetra.asw.consumer2.forms.LayoutRes
import com.gartetra.asw.consumer2.forms.StyleableRes
import com.gartetra.asw.consumer2.forms.ext.bind
import com.gartetra.asw.consumer2.forms.ext.ifNotEmpty
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.variant.ConstraintType
import com.gartetra.ui.extensions.toSpanned
import com.gartetra.ui.utils.CallbackTextWatcher
import com.gartetra.ui.utils.MaskTextWatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FormFieldView {
    /**
     * The watcher made by the most recent `setFieldValidation` call, kept so
     * `onDetachedFromWindow` can remove it.
     */
    private var validator: CallbackTextWatcher? = null
    /**
     * Rebuilt by `handleError` from violated messages only; `toggleError` treats any non-blank
     * content as "this field has errors".
     */
    var errorsSpannable: SpannableStringBuilder? = null
    /**
     * Rebuilt by `handleError` with both violated and satisfied messages, in the order they are
     * shown in the constraint text.
     */
    var constraintsSpannable: SpannableStringBuilder? = null
    /**
     * Set by `configure`; `validateItemInForm` does nothing while this is null.
     */
    override var field: Field? = null
    /**
     * The mask watcher currently attached, remembered so the `textMask` setter can detach it
     * before attaching a new one.
     */
    var textMaskListener: TextWatcher? = null
    /**
     * The mask watcher is built anew from each non-blank mask. The old one is removed first so only
     * one is ever attached. A null or blank mask leaves no mask watcher attached.
     */
    var textMask: String? = null
        set(value) {
            field = value
            etField?.removeTextChangedListener(textMaskListener)
            if (!value.isNullOrBlank()) {
                textMaskListener = MaskTextWatcher(value)
                etField?.addTextChangedListener(textMaskListener)
            }
        }
    /**
     * Stored by `configure` only when `showFloatingLabel` is on; the focus handler copies it into
     * the edit text hint after the field gains focus.
     */
    var placeholder: String? = null
    /**
     * Written by `handleError`: true when none of this field's messages is violated, false
     * otherwise.
     */
    var valid: Boolean = false
    /**
     * When no message is violated, decides whether the satisfied constraints stay visible or the
     * constraint text is hidden.
     */
    var showValidConstraints: Boolean = false
    /**
     * Prefixes each message with "✓ " or "✗ " in the append helpers.
     */
    var showConstraintMarks: Boolean = false
    /**
     * Must be true for the validity callback to validate and for the focus handler to change hints
     * or the counter.
     */
    var checkEnabled: Boolean = true
    /**
     * When on, the label goes to the `TextInputLayout` hint; when off, it goes to the edit text's
     * own hint and no placeholder is stored.
     */
    var showFloatingLabel: Boolean = true
    var showCheckMark: Boolean = true
    /**
     * Resolved on first use, so the colour lookup happens only when a message or counter is first
     * coloured.
     */
    private val colorError by lazy {
        ContextCompat.getColor(context, ColorRes.forms_text_error_color)
    }
    private val colorOk by lazy {
        ContextCompat.getColor(context, ColorRes.forms_text_ok_color)
    }
    /**
     * Every child view is nullable because a custom layout may omit some ids; each use goes
     * through a safe call.
     */
    private val backgroundView: View?
    val tilField: TextInputLayout?
    val etField: TextInputEditText?
    private val checkIcon: ImageView?
    private val extraAction: AppCompatCheckBox?
    private val extraAction2: AppCompatCheckBox?
    private val constraintText: TextView?
    private val counterView: TextView?
    var text: String
        get() = etField?.text.toString()
        set(value) {
            // `setText` notifies attached text watchers, so this can start validation and mask
            // formatting unless `checkEnabled` is false.
            etField?.setText(value)
        }
    /**
     * When true, `appendValidMessage` adds nothing, so only violated constraints are listed.
     */
    var showOnlyFailedConstraints: Boolean = false
    /**
     * Turned on by the mere presence of the `customCounter` attribute; the attribute's value is
     * not read.
     */
    private var customCounterEnabled: Boolean = false
    private val customCounterTextColor: Int

    /**
     * Read by `configure` to uppercase both label and placeholder; it must be set before
     * `configure` runs to take effect.
     */
    var hintAllCaps = false

    var label: String?
        get() = tilField?.hint.toString()
        set(value) {
            tilField?.hint = value
        }

    init {
        // The typed array is recycled at the end of this block; every attribute must be read
        // before then.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.FormEditText)

        // A custom layout must reuse the same view ids, or the matching properties below stay
        // null.
        if (typedArray.hasValue(StyleableRes.FormEditText_customLayout)) {
            inflate(
                context,
                typedArray.getResourceId(
                    StyleableRes.FormEditText_customLayout,
                    LayoutRes.custom_form_edit_text_view
                ),
                this
            )
        } else {
            inflate(context, LayoutRes.custom_form_edit_text_view, this)
        }

        backgroundView = findViewById(IdRes.vBackground)
        tilField = findViewById(IdRes.tilField)
        etField = findViewById(IdRes.etField)
        checkIcon = findViewById(IdRes.ivFieldCheck)
        extraAction = findViewById(IdRes.ibExtraAction)
        extraAction2 = findViewById(IdRes.ibExtraAction2)
        constraintText = findViewById(IdRes.tvFieldConstraint)
        counterView = findViewById(IdRes.tvCustomCounter)

        etField?.let {
            // Gives the inner edit text a fresh id so several instances in one hierarchy do not
            // share the id from the layout.
            it.id = View.generateViewId()
        }

        etField?.isAllCaps =
            typedArray.getBoolean(StyleableRes.FormEditText_android_textAllCaps, false)

        etField?.imeOptions = typedArray.getInt(StyleableRes.FormEditText_android_imeOptions, 0)

        etField?.isFocusable = typedArray.getBoolean(StyleableRes.FormEditText_android_focusable, true)

        if (typedArray.hasValue(StyleableRes.FormEditText_android_textSize)) {
            // `getDimensionPixelSize` already converts to pixels, so the size is applied in px to
            // avoid a second scaling.
            etField?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(StyleableRes.FormEditText_android_textSize, 0)
                    .toFloat()
            )
        }

        // -1 marks "no font given"; the layout preview also skips font loading, and a null
        // typeface leaves the default font.
        val typefaceId = typedArray.getResourceId(StyleableRes.FormEditText_android_fontFamily, -1)
        etField?.typeface = if (isInEditMode || typefaceId == -1) {
            null
        } else {
            ResourcesCompat.getFont(context, typefaceId)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_containerBackground)) {
            backgroundView?.background = typedArray.getDrawable(
                StyleableRes.FormEditText_containerBackground
            )
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_customEditTextBackground)) {
            etField?.background = typedArray.getDrawable(
                StyleableRes.FormEditText_customEditTextBackground
            )
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_constraintErrorTextSize)) {
            constraintText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(
                    StyleableRes.FormEditText_constraintErrorTextSize,
                    0
                ).toFloat()
            )
        }

        // Runs after `etField` is looked up, so the mask watcher set up by the setter is attached
        // to the real edit text.
        if (typedArray.hasValue(StyleableRes.FormEditText_textMask)) {
            textMask = typedArray.getString(StyleableRes.FormEditText_textMask)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_showCheckMark)) {
            showCheckMark = typedArray.getBoolean(StyleableRes.FormEditText_showCheckMark, true)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_showFloatingLabel)) {
            showFloatingLabel =
                typedArray.getBoolean(StyleableRes.FormEditText_showFloatingLabel, false)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_hintAllCaps)) {
            hintAllCaps = typedArray.getBoolean(StyleableRes.FormEditText_hintAllCaps, false)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_android_lines)) {
            etField?.setLines(typedArray.getInt(StyleableRes.FormEditText_android_lines, 1))
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_android_maxLines)) {
            etField?.maxLines = typedArray.getInt(StyleableRes.FormEditText_android_maxLines, 1)
        }

        // The readOnly value is inverted into isEnabled, so false (the default) leaves the
        // field enabled.
        etField?.isEnabled = !typedArray.getBoolean(StyleableRes.FormEditText_readOnly, false)
        // Always overwrites the layout's input type; plain text is used when the attribute is
        // absent.
        etField?.inputType =
            typedArray.getInt(StyleableRes.FormEditText_android_inputType, InputType.TYPE_CLASS_TEXT)

        if (typedArray.hasValue(StyleableRes.FormEditText_customCounter)) {
            customCounterEnabled = true
        }

        // Falls back to the library's default counter colour; `counterWatcher` switches back to
        // this colour whenever the length is within the limit.
        customCounterTextColor = typedArray.getColor(
            StyleableRes.FormEditText_customCounterTextColor,
            ContextCompat.getColor(context, ColorRes.forms_custom_counter_default_color),
        )

        if (typedArray.hasValue(StyleableRes.FormEditText_counterEnabled)) {
            tilField?.isCounterEnabled = typedArray.getBoolean(StyleableRes.FormEditText_counterEnabled, false)
        }

        if (typedArray.hasValue(StyleableRes.FormEditText_counterMaxLength)) {
            tilField?.counterMaxLength = typedArray.getInt(StyleableRes.FormEditText_counterMaxLength, 60)
        }

        typedArray.recycle()
    }

    /**
     * Declared after `init`, so it is created after the block runs; it is attached only by
     * `configure`. Example: 65 characters with a limit of 60 shows "65/60" in the error colour,
     * while 60 characters shows "60/60" in the counter colour.
     */
    private val counterWatcher = CallbackTextWatcher { s ->
        counterView?.let { it.text = "${s?.length ?: 0}/${tilField?.counterMaxLength ?: 0}" }

        if ((s?.length ?: 0) > (tilField?.counterMaxLength ?: 0)) {
            counterView?.setTextColor(colorError)
        } else {
            counterView?.setTextColor(customCounterTextColor)
        }
    }

    override fun configure(
        field: Field,
        form: Form,
        currentStep: Step,
        providedForm: () -> Map<String, Any?>,
        validForm: (Boolean, List<FormError>) -> Unit,
        blockValidation: Boolean,
        scope: CoroutineScope,
        validateOnFocus: Boolean,
        onClear: (() -> Unit)?
    ) {
        this.field = field
        // Stored on the field so `validateItemInForm` can exclude blocked fields when deciding
        // whether the step stays valid.
        field.blockValidation = blockValidation

        var label = if (hintAllCaps) field.label?.uppercase() else field.label
        val placeholder = if (hintAllCaps) field.placeholder?.uppercase() else field.placeholder

        if (showFloatingLabel) {
            // A required field gets " *" appended, so "Email" becomes "Email *" and a missing
            // label becomes " *".
            if (field.isRequired) label = (label ?: "") + " *"

            this.label = label
            this.placeholder = placeholder
        } else {
            // Without a floating label the hint carries the label text, and the placeholder is
            // never shown.
            etField?.hint = if (field.isRequired) "${label ?: ""} *" else label ?: ""
        }

        // The binding runs asynchronously on the caller's scope, so validation starts only after
        // `configure` has returned, and not at all if the scope is already cancelled.
        scope.launch(Dispatchers.Main) {
            setFieldValidation(
                field,
                validateOnFocus,
                { validatePerFocus ->
                    if (checkEnabled) validateItemInForm(
                        form,
                        currentStep,
                        validatePerFocus,
                        providedForm,
                        validForm,
                        validateOnFocus
                    )
                },
                onClear
            )
        }

        // Removing before adding keeps repeated `configure` calls from attaching the counter
        // watcher twice.
        if (customCounterEnabled) {
            etField?.removeTextChangedListener(counterWatcher)
            etField?.addTextChangedListener(counterWatcher)
        }
    }

    private fun updateCheckIcon(valid: Boolean) {
        if (valid && showCheckMark) {
            checkIcon?.visibility = View.VISIBLE
        } else {
            checkIcon?.visibility = View.GONE
        }
    }

    /**
     * The check icon is hidden while `onFocus` is true. When unfocused, an empty field with no
     * constraints shown hides it. Otherwise, recorded errors show it only when the constraint text
     * is hidden, and no errors show it. Example: text "abc", errors present and constraints shown
     * leaves the icon hidden.
     */
    override fun toggleError(
        showConstraints: Boolean,
        constraints: SpannableStringBuilder?,
        onFocus: Boolean
    ) {
        if (showConstraints) {
            constraintText?.setText(constraints)
            constraintText?.visibility = View.VISIBLE
        } else {
            constraintText?.visibility = View.GONE
        }

        if (!onFocus) {
            if (text.isEmpty() && !showConstraints) {
                updateCheckIcon(false)
            } else {
                val anyErrors = errorsSpannable.isNullOrBlank().not()
                if (anyErrors) {
                    updateCheckIcon(!showConstraints)
                } else {
                    updateCheckIcon(true)
                }
            }
        } else {
            updateCheckIcon(false)
        }
    }

    /**
     * `CompoundButton.setChecked` notifies the listener from `setExtraAction` when the state
     * actually changes.
     */
    fun setExtraActionChecked(checked: Boolean) {
        extraAction?.isChecked = checked
    }

    /**
     * `validatePerFocus` is passed as `checkDeferred`. With no errors at all, `handleError` is not
     * called, so the previous message display stays. With only satisfied entries, the caller gets
     * true with an empty list. With violations, the caller gets every error together with the
     * verdict.
     */
    override fun validateItemInForm(
        form: Form,
        currentStep: Step,
        validatePerFocus: Boolean,
        providedForm: () -> Map<String, Any?>,
        validForm: (Boolean, List<FormError>) -> Unit,
        shouldValidateOnFocus: Boolean
    ) {
        val field = field ?: return
        val formErrors = form.validateStep(currentStep, providedForm(), checkDeferred = validatePerFocus)

        if (formErrors.isNotEmpty()) {
            if (formErrors.any { it.violated }) {
                // Example: a violation on a field whose `blockValidation` is true is not in
                // `stepFields`, so the caller receives false.
                val stepFields =
                    currentStep.fields.filter { it.blockValidation.not() }
                // The step stays valid while every violation belongs to a field whose validation is not blocked
                if (formErrors.filter { it.violated }
                        .all { stepFields.contains(currentStep.getFieldByName(it.fieldName)) }
                ) {
                    validForm(true, formErrors)
                } else {
                    validForm(false, formErrors)
                }
            } else {
                updateCheckIcon(true)

                validForm(true, emptyList())
            }
            // Receives every error of the step; `handleError` keeps only those for this field.
            handleError(formErrors, field.name, shouldValidateOnFocus)
        } else {
            validForm(true, emptyList())
        }
    }

    /**
     * Keeps this field's errors that carry a message, puts violated ones first (false sorts before
     * true), then drops repeated messages keeping the first. If one message appears as both
     * satisfied and violated, the violated one survives. When nothing remains, only the display is
     * cleared; `valid` and the spannables keep their old values.
     */
    override fun handleError(
        formErrors: List<FormError>,
        fieldName: String,
        shouldValidateAgain: Boolean
    ) {
        formErrors
            .filter { it.fieldName == fieldName && it.message != null }
            .sortedBy { it.violated.not() }
            .distinctBy { it.message }
            .ifNotEmpty(
                ifEmptyAction = {
                    toggleError(false)
                },
                action = { errorList ->
                    var infoString = SpannableStringBuilder()
                    val allInfoString = SpannableStringBuilder()

                    valid = errorList.any { it.violated }.not()

                    if (shouldValidateAgain.not()) {
                        // Without re-validation, every message is listed, whatever the focus or
                        // content.
                        for (error in errorList) {
                            val message = error.message?.toSpanned()

                            if (error.violated) {
                                appendErrorMessage(infoString, allInfoString, message)
                            } else {
                                appendValidMessage(infoString, message)
                            }
                        }
                    } else {
                        for (error in errorList) {
                            val message = error.message?.toSpanned()

                            if (error.violated) {
                                when (error.constraint?.type) {
                                    ConstraintType.REQUIRED.type -> {
                                        // A violated required rule is shown only once the field
                                        // has lost focus and is blank, so the message does not
                                        // appear while the user is typing.
                                        if (etField?.isFocused == false && text.isBlank()) {
                                            appendErrorMessage(infoString, allInfoString, message)
                                        }
                                    }
                                    ConstraintType.PATTERN.type -> {
                                        // Pattern results, violated or satisfied, are skipped for
                                        // a blank field without focus, where there is nothing to
                                        // match yet.
                                        if (etField?.isFocused != true && text.isBlank()) continue
                                        appendErrorMessage(infoString, allInfoString, message)
                                    }
                                    else -> appendErrorMessage(infoString, allInfoString, message)
                                }
                            } else {
                                when (error.constraint?.type) {
                                    // A satisfied required rule is never listed.
                                    ConstraintType.REQUIRED.type -> continue
                                    ConstraintType.PATTERN.type -> {
                                        if (etField?.isFocused != true && text.isBlank()) continue
                                        appendValidMessage(infoString, message)
                                    }
                                    else -> appendValidMessage(infoString, message)
                                }
                            }
                        }
                    }

                    constraintsSpannable = infoString
                    errorsSpannable = allInfoString

                    if (allInfoString.isBlank()) {
                        // No violated message was added, so the constraint text shows the
                        // satisfied list only when `showValidConstraints` allows it.
                        if (showValidConstraints) {
                            toggleError(true, constraints = infoString)
                        } else {
                            toggleError(false)
                        }
                    } else {
                        toggleError(true, constraints = infoString)
                    }
                }
            )
    }

    private fun appendValidMessage(infoString: SpannableStringBuilder, message: Spanned?) {
        if (!showOnlyFailedConstraints) {
            // With marks, the template turns the message into plain text, so spans from the
            // message are dropped; without marks, the `Spanned` is kept.
            val okString = SpannableString(if (showConstraintMarks) "✓ $message" else message)
            okString.setSpan(
                ForegroundColorSpan(colorOk),
                0,
                okString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Each entry ends with a newline, including the last one.
            infoString.append(okString).append('\n')
        }
    }

    /**
     * Adds the same coloured text to both builders: `infoString` holds everything shown to the
     * user, while `allInfoString` holds violations only, whose blankness `handleError` and
     * `toggleError` test.
     */
    private fun appendErrorMessage(
        infoString: SpannableStringBuilder,
        allInfoString: SpannableStringBuilder,
        message: Spanned?
    ) {
        val errString = SpannableString(if (showConstraintMarks) "✗ $message" else message)
        errString.setSpan(
            ForegroundColorSpan(colorError),
            0,
            errString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        infoString.append(errString).append('\n')

        val allErrString = SpannableString(if (showConstraintMarks) "✗ $message" else message)
        allErrString.setSpan(
            ForegroundColorSpan(colorError),
            0,
            allErrString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        allInfoString.append(allErrString).append('\n')
    }

    /**
     * Replaces any earlier listener on the first extra action and makes it visible; the callback
     * receives the new checked state.
     */
    fun setExtraAction(@DrawableRes drawableRes: Int, clickListener: (Boolean) -> Unit) {
        extraAction?.setButtonDrawable(drawableRes)
        extraAction?.setOnCheckedChangeListener { _, isChecked -> clickListener(isChecked) }
        extraAction?.visibility = View.VISIBLE
    }

    /**
     * Same as `setExtraAction`, but for the second checkbox.
     */
    fun setExtraActionTwo(@DrawableRes drawableRes: Int, clickListener: (Boolean) -> Unit) {
        extraAction2?.setButtonDrawable(drawableRes)
        extraAction2?.setOnCheckedChangeListener { _, isChecked -> clickListener(isChecked) }
        extraAction2?.visibility = View.VISIBLE
    }

    fun setText(value: CharSequence?) {
        etField?.setText(value)
    }

    fun setStartIcon(@DrawableRes drawable: Int) {
        tilField?.setStartIconDrawable(drawable)
    }

    fun setEndIcon(@DrawableRes drawable: Int, onDrawableClick: (() -> Unit)? = null) {
        // The custom end-icon mode must be set before a custom drawable is applied; a null tint
        // list keeps the drawable's own colours.
        tilField?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        tilField?.setEndIconTintList(null)
        tilField?.setEndIconDrawable(drawable)
        // With no callback, any listener set earlier stays in place.
        onDrawableClick?.let { onClick ->
            tilField?.setEndIconOnClickListener { onClick() }
        }
    }

    /**
     * Each text change with a non-null value calls `onValidity(false)`, which becomes
     * `validatePerFocus` and thus `checkDeferred` in `validateItemInForm`; `bind` also receives
     * `onValidity` directly.
     */
    private fun setFieldValidation(
        field: Field,
        validateOnFocus: Boolean,
        onValidity: (Boolean) -> Unit,
        onClear: (() -> Unit)?
    ) {
        val textWatcher = CallbackTextWatcher { value ->
            if (value != null) onValidity(false)
        }
        validator = textWatcher
        etField?.bind(field, textWatcher, validateOnFocus, onValidity, { hasFocus ->
            if (checkEnabled && showFloatingLabel) {
                if (hasFocus) {
                    val placeholder = placeholder
                    if (!placeholder.isNullOrEmpty()) {
                        // Placeholder is shown shortly after focus, once the floating label has moved
                        CoroutineScope(Dispatchers.Main).launch {
                            // The placeholder is read again when the delay ends, so a value
                            // changed meanwhile is the one shown.
                            delay(100)
                            etField?.hint = this@FormEditText.placeholder
                        }
                    }
                    // The custom counter is visible only while the field has focus.
                    counterView?.visibility = View.VISIBLE
                } else {
                    // Clearing the hint on focus loss leaves only the floating label.
                    etField?.hint = null
                    counterView?.visibility = View.GONE
                }
            }
        }, onClear)
    }

    fun enableClearIcon() {
        // Switches the end icon to the password visibility toggle.
        tilField?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }

    /**
     * Throws `ClassCastException` when the tag is set to something that is not a String.
     */
    fun getViewTag() = tag as String?

    fun setImeOptions(options: Int) {
        etField?.imeOptions = options
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        etField?.setOnEditorActionListener(l)
    }

    /**
     * Clicks are routed to the inner edit text and layout; use `setGeneralClickListener` for
     * clicks on the container itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        etField?.setOnClickListener(listener)
        tilField?.setOnClickListener(listener)
    }

    fun setGeneralClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    /**
     * Refreshes the counter text at once, without waiting for a text change; the counter colour is
     * left as it was.
     */
    fun setCounterMaxLength(maxLength: Int) {
        tilField?.counterMaxLength = maxLength
        counterView?.text = "${text.length}/${tilField?.counterMaxLength ?: 0}"
    }

    override fun onDetachedFromWindow() {
        // After detaching, the validation watcher stays removed until `configure` runs again.
        validator?.let { etField?.removeTextChangedListener(it) }
        super.onDetachedFromWindow()
    }

    /**
     * State that is not this view's own type is passed straight to the superclass. Otherwise
     * `checkEnabled` is off while the text is restored, so setting it does not trigger validation.
     * A blank saved text leaves the current text untouched.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is FormEditTextSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        checkEnabled = false

        super.onRestoreInstanceState(state.superState)

        val restoredText = state.savedText
        if (!restoredText.isNullOrBlank()) text = restoredText
        val restoredTag = state.savedTag
        if (restoredTag != null) tag = restoredTag

        checkEnabled = true
    }

    /**
     * The edit text's content and the tag, as a string, are saved alongside the superclass state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = FormEditTextSavedState(superState)

        savedState.savedText = etField?.text.toString()
        savedState.savedTag = tag?.toString()

        return savedState
    }

    /**
     * Holds the text and tag; they are written after the superclass state and read back in the
     * same order.
     */
    class FormEditTextSavedState : BaseSavedState {
        private var text: String? = null
        private var tag: String? = null

        var savedText: String?
            get() = text
            set(value) {
                text = value
            }

        var savedTag: String?
            get() = this.tag
            set(value) {
                tag = value
            }

        /**
         * Fields must be read in the same order `writeToParcel` writes them: text, then tag.
         */
        constructor(source: Parcel) : super(source) {
            text = source.readString()
            tag = source.readString()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeString(text)
            out.writeString(tag)
        }

        /**
         * A companion object named `CREATOR` becomes the static `CREATOR` field that Android looks
         * up when rebuilding this state from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<FormEditTextSavedState> {
            override fun createFromParcel(parcel: Parcel): FormEditTextSavedState =
                FormEditTextSavedState(parcel)

            override fun newArray(size: Int): Array<FormEditTextSavedState?> = arrayOfNulls(size)
        }
    }
}
