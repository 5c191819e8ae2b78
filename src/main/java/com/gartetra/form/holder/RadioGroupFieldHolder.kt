/*
 * Renders a field's options as a row of radio buttons labelled with amounts in pounds. bindField
 * creates one button per Field.values label and adds them to the FormFieldView's radio group
 * before super.bindField runs. It then gives every child equal weight with trailing spacing and
 * sets the uppercased title. A button starts checked when its label equals formattedValue, and
 * checking a button copies its tag back into formattedValue and switches its text between white
 * and pink. A click that leaves a button checked passes the label to formActions.onAmountSelect,
 * and scrollToPosition moves the row's HorizontalScrollView.
 */
package com.gartetra.form.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Label
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.beautycard.forms.stripHtml
import telrirel.com.beautycard.manager.ext.appContext
import telrirel.com.beautycard.utils.formatGbp
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.ColorResources
import telrirel.com.resources.DimenResources
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.FontIds
import telrirel.com.resources.databinding.CustomFormRadioViewHolderBinding

class RadioGroupFieldHolder(
    form: Form,
    currentStep: Step,
    override val field: Field,
    formDataHandler: FormCallbacks,
    formActions: FormExtraActions,
    private val valueChangedCallback: (Boolean) -> Unit
) : BaseFieldContainer<CustomFormRadioViewHolderBinding>(
    form,
    currentStep,
    field,
    formDataHandler,
    formActions
) {

    /**
     * Inflated without attaching to the parent; attachOnRoot is false, so the caller adds the root
     * view.
     */
    override fun createBinding(parent: ViewGroup): CustomFormRadioViewHolderBinding {
        return CustomFormRadioViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getInputView(): FormFieldView =
        binding.formRadio

    override fun bindField() {
        // Null values produce no buttons, and each label becomes exactly one button.
        field.values?.forEach { label ->
            val rbButton = AppCompatRadioButton(appContext).apply {
                background = ContextCompat.getDrawable(appContext, DrawableIds.radio_button_background)
                setTextColor(
                    ContextCompat.getColor(
                        appContext,
                        ColorResources.pink
                    )
                )
                // The label must be an integer string, or toInt throws NumberFormatException. If
                // formatGbp gives "£50.00" for 50, the text becomes "£50"; every ".00" in the
                // string is removed, not only a trailing one.
                text = label.label.toInt().formatGbp().toStringOrEmpty()
                    .replace(".00", "")
                width = appContext.resources.getDimension(DimenResources.SelectorWidth).toInt()
                height = appContext.resources.getDimension(DimenResources.SelectorHeight).toInt()
                gravity = Gravity.CENTER
                isClickable = true
                // The check compares the raw label string, not the formatted text. Checked buttons
                // then get white text, which replaces the pink set above.
                isChecked = label.label.toStringOrEmpty() == formattedValue
                setTextColor(
                    if (isChecked) ContextCompat.getColor(
                        appContext,
                        ColorResources.white
                    )
                    else ContextCompat.getColor(appContext, ColorResources.pink)
                )
                textSize = 17f
                typeface = ResourcesCompat.getFont(appContext, FontIds.sfui_display_semibold)
                // The tag keeps the raw label so onCheckedChanged can store it in formattedValue
                // without undoing the currency formatting.
                tag = label.label.toStringOrEmpty()
                // Each button gets a unique id, so the RadioGroup can tell its children apart when
                // it enforces a single checked option.
                id = View.generateViewId()
            }
            rbButton.setOnClickListener { view: View? ->
                onButtonClicked(rbButton, label, view)
            }
            rbButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                onCheckedChanged(rbButton, compoundButton, isChecked)
            }
            binding.formRadio.getFormRadioGroup()?.addView(rbButton)
        }
        // The base binding runs only after the buttons are in the group, so it sees the full set
        // of options.
        super.bindField()

        // These layout params replace the defaults. Each option gets weight 1 and a right margin
        // of SelectorSpacing, so extra width is shared equally.
        binding.formRadio.getFormRadioGroup()?.children?.forEach { view ->
            view.layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                setMargins(
                    0,
                    0,
                    appContext.resources.getDimension(DimenResources.SelectorSpacing).toInt(),
                    0
                )
            }
        }

        binding.fieldTitle.text = stripHtml(field.label.toStringOrEmpty().uppercase())
    }

    private fun onButtonClicked(button: AppCompatRadioButton, label: Label, view: View?) {
        // By the time the click listener runs, the check state has already changed. It fires for
        // any click that ends with the button checked, including a second tap on the option
        // already selected.
        if (button.isChecked) {
            formActions.onAmountSelect.invoke(
                label.label.toStringOrEmpty()
            )
        }
    }

    private fun onCheckedChanged(
        button: AppCompatRadioButton,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Unchecking leaves formattedValue as it is, so after a switch it holds the newly checked
        // button's tag.
        if (isChecked) formattedValue = compoundButton.tag.toStringOrEmpty()
        button.setTextColor(
            if (isChecked) ContextCompat.getColor(
                appContext,
                ColorResources.white
            )
            else ContextCompat.getColor(appContext, ColorResources.pink)
        )
    }

    // Scrolls the options row to the start, to the end, or to the option at [pos]
    fun scrollToPosition(pos: Int, lastItem: Boolean = false) {

        // The scroll view is found by walking the children: the first FrameLayout, then the first
        // HorizontalScrollView inside it. If either is missing the method returns without
        // scrolling.
        val formItemContainer =
            binding.formRadio.children.firstOrNull { view: View? -> view is FrameLayout } as? FrameLayout
                ?: return
        val scrollView =
            formItemContainer.children.firstOrNull { view: View? -> view is HorizontalScrollView } as? HorizontalScrollView
                ?: return

        // Position 0 is checked first, so it scrolls to the start even when lastItem is true.
        if (pos == 0) {
            scrollView.scrollTo(0, 0)
        } else if (lastItem) {
            // Scrolling to the content's full width goes past the end, and HorizontalScrollView
            // clamps it to the furthest valid offset.
            scrollView.scrollTo(scrollView.getChildAt(0)?.width ?: scrollView.width, 0)
        } else {
            // The offset treats every option as exactly SelectorWidth wide and leaves out the
            // spacing margins. For example, pos 3 with an 80 px width scrolls to 240 px.
            scrollView.scrollTo(
                pos * appContext.resources.getDimension(DimenResources.SelectorWidth).toInt(), 0
            )
        }
    }

}
