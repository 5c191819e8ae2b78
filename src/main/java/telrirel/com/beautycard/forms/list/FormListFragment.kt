/*
 * An abstract fragment that loads a named form, or reuses one kept in the previous back stack
 * entry's view-model store, attaches a shared adapter to the form container and handles the
 * adapter's and extra actions' callbacks. A country change turns forced-required rules on or off,
 * and a postal search fetches address suggestions on the IO dispatcher before updating the adapter
 * and views from a lifecycle-bound block. Amount and delivery-date values are written into their
 * field views, and selector dialogs write the chosen item back into the field container that
 * opened them. Subclasses supply the container, form name, overlay, view binding and showForm.
 */
package telrirel.com.beautycard.forms.list

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.Country
import com.gartetra.form.FormContainer
import com.gartetra.form.ext.toCalendar
import com.gartetra.form.holder.BaseFieldContainer
import com.gartetra.form.holder.DatePickerFieldContainer
import com.gartetra.form.holder.DatePickerFieldHolder
import com.gartetra.form.holder.FormEditTextContainer
import com.gartetra.form.holder.GiftCardFormEditContainer
import com.gartetra.form.holder.GiftCardFormEditSelectable
import com.gartetra.form.holder.RadioGroupFieldHolder
import com.gartetra.form.model.FormExtraActions
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.forms.list.holder.FindAddressHolder
import telrirel.com.beautycard.forms.loadForceRequiredFields
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAddressController
import telrirel.com.beautycard.manager.ext.getAppFormManager
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.getPreviousBackStackViewModelStore
import telrirel.com.beautycard.utils.runAfter
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.DisclaimerDialog
import telrirel.com.beautycard.widget.ImageDialog
import telrirel.com.resources.StringResources
import telrirel.com.resources.databinding.AddressSelectorBinding
import telrirel.com.resources.databinding.GiftCardFormEditTextBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply the container, form name, overlay, view binding and showForm, and stepIndex
 * picks which step of a freshly loaded form becomes current.
 */
abstract class FormListFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    abstract val formContainer: FormContainer
    open val stepIndex: Int = 0
    abstract val formName: String
    abstract fun bindViews(view: View)
    abstract val progressOverlay: ProgressOverlay
    /**
     * Lazy, so the forced-required rules are loaded on first use, which here is the first country
     * change; a null result makes onCountryChanged return early.
     */
    val formForceMandatory by lazy { loadForceRequiredFields() }
    /**
     * Defaults to a no-op, so openBarCodeScanner does nothing unless a subclass overrides this.
     */
    open val internalBarCodeScanner: (() -> Unit) = {}

    /**
     * Called only on the fresh-load path, never when the form is restored from the back stack
     * store, and it runs before the delayed showForm.
     */
    open fun onStepLoaded(form: Form, step: Step) {
    }

    abstract fun showForm()
    /**
     * Created with the fragment, so both listeners are wired before onViewCreated hands the
     * adapter to the container.
     */
    val adapter = SDFormCustomAdapter().apply {
        postalSearchListener = { postCode, locality -> searchPostCode(postCode, locality) }
        countryChangeListener = { onCountryChanged(it) }
    }

    private fun onCountryChanged(value: String?) {
        // Only rules whose comparison field id is "country" apply; with none loaded the method
        // returns without changes.
        val mField = formForceMandatory?.filter { it.fieldCompare.id == "country" } ?: return
        mField.forEach { forceRequiredField ->
            val fieldToCheck =
                adapter.findContainer(forceRequiredField.id) as FormEditTextContainer?
            val field = fieldToCheck?.field
            if (fieldToCheck != null && field != null) {
                // For example, if a rule's values are GB and IE, selecting IE makes its field
                // required and switching to FR clears it again.
                field.forceRequired = forceRequiredField.fieldCompare.values.contains(value)
                // Revalidating right away makes the field's shown state match the new requirement.
                fieldToCheck.binding.formEditField.validateItemInForm(
                    formContainer.form,
                    formContainer.currentStep,
                    true,
                    formContainer.providedForm,
                    formContainer.validForm
                )
            }

        }
    }


    private fun searchPostCode(postCode: String?, locality: String?) {
        // The country is read before launching, so the search uses the value set at call time.
        val countryCode = adapter.countryValue
        progressOverlay.setVisible(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // The mode string sent with the request depends only on whether the user is logged in.
            val mode = if (getAuthManager().isLoggedIn()) "current" else "anonymous"

            val response =
                getAddressController().getAddressSuggestion(
                    Address(
                        postCode = postCode?.uppercase(Locale.ROOT),
                        country = Country(countryCode),
                        locality = locality
                    ), mode
                )
            // Results are handled back in a lifecycle-bound block, because views and the overlay
            // must not be touched from the IO dispatcher.
            lifecycleScope.launchWhenCreated {
                response.showErrorDialogIfPresent(lifecycleScope, context)
                progressOverlay.setVisible(false)
                val suggestion = response.body
                // Kept on the adapter so the "postalCode" selector dialog can list them later; a
                // missing body clears the list.
                adapter.addresses = suggestion?.suggestedAddresses
                (adapter.addressButton?.binding as AddressSelectorBinding?)?.root?.let {
                    // The address selector is shown only when at least one suggestion came back,
                    // and is gone otherwise.
                    it.setVisibilityOrGone(
                        !suggestion?.suggestedAddresses.isNullOrEmpty()
                    )
                }
            }
        }
    }

    // With selectable the matching radio button is checked, otherwise the amount text is set
    private fun setAmount(value: String, selectable: Boolean = false) {
        // Both the amount and the selectAmount fields must exist in the current step, otherwise
        // nothing changes.
        val currentStep = formContainer.currentStep
        val amountField = currentStep.fields.firstOrNull { it.name == "amount" }
            ?: return

        val selectAmountField =
            currentStep.fields.firstOrNull { it.name == "selectAmount" }
                ?: return
        if (selectable) {
            val radioHolder =
                adapter.findContainer(selectAmountField.name) as RadioGroupFieldHolder? ?: return
            val group = radioHolder.binding?.formRadio?.getFormRadioGroup() ?: return
            // Radio buttons are matched by their tag as a string against the given value.
            val radioChildren = group.children.map { it.tag.toString() }
            if (radioChildren.contains(value)) {
                val index = radioChildren.indexOf(value)
                // The flag is true only for the last button: with tags 10, 25, 50 and 100 and
                // value 100, the index is 3 and the flag is true.
                radioHolder.scrollToPosition(
                    index,
                    index == radioChildren.count() - 1
                )

                group.children.first { it.tag.toString() == value }.let {
                    group.check(it.id)
                }
            } else {
                // A value matching no button, such as a typed custom amount, clears the selection
                // and scrolls back to the first option.
                group.clearCheck()

                radioHolder.scrollToPosition(0)
            }
        } else {
            val amountSelectField =
                (adapter.findContainer(amountField.name) as GiftCardFormEditContainer?)?.binding as GiftCardFormEditTextBinding?
            val amountTextView = amountSelectField?.formEditField?.etField
            amountTextView?.setText(value)
            // Places the cursor after the new text.
            amountTextView?.setSelection(amountTextView.text?.length ?: 0)
        }
    }

    /**
     * A null date leaves only the send-now label, while a date fills the date text, the label and
     * revalidates the field.
     */
    private fun setDeliveryDate(date: Long?) {
        val currentStep = formContainer.currentStep
        val deliveryDateField =
            currentStep.fields.firstOrNull { it.name == "deliveryDate" }
                ?: return
        val deliveryDateSelected =
            adapter.findContainer(deliveryDateField.name) as GiftCardFormEditContainer?
        val deliveryDateTextView = deliveryDateSelected?.binding as GiftCardFormEditTextBinding?
        val amountTextView = deliveryDateTextView?.formEditField?.etField
        val action: TextView? = deliveryDateTextView?.auxiliaryFormEditField?.etField
        if (date != null) {
            val sdfDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            // formattedValue keeps only the dd/MM/yyyy date, while the visible text also carries
            // the time.
            deliveryDateSelected?.formattedValue = sdfDate
            Date(date).toCalendar()
            // The time follows the device setting: 14:05 in 24-hour mode, 02:05 PM otherwise.
            val fullDate = if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date).uppercase()
            }
            amountTextView?.setText("$sdfDate, $fullDate")
            action?.text =
                getString(StringResources.GiftCardSendNow) + " " + getString(StringResources.GiftCardSendDot) + " " + sdfDate
            deliveryDateTextView?.formEditField?.let { formEditField ->
                val form = formContainer.form
                // Validation runs against a copy of the step limited to fields whose name is a key
                // in what providedForm returns, so fields without an entry are skipped.
                formEditField.validateItemInForm(
                    form,
                    currentStep.copy(fields = currentStep.fields.filter { stepField ->
                        formContainer.providedForm.invoke().any { it.key == stepField.name }
                    }),
                    true,
                    formContainer.providedForm,
                    formContainer.validForm
                )
            }
        } else {
            action?.text = getString(StringResources.GiftCardSendNow)
        }
    }

    /**
     * The first callback shows the overlay before the request; after a response any error dialog
     * is shown, success passes the DTO on and failure hides the overlay; the third callback passes
     * the fields straight on.
     */
    fun validateStep(onValidationSuccess: (Map<String, Any>) -> Unit) {
        formContainer.validateStep(
            lifecycleScope = lifecycleScope,
            {
                progressOverlay.setVisible(true)
            },
            { dto, response ->
                response.showErrorDialogIfPresent(lifecycleScope, context)
                // On success the overlay stays visible, so hiding it is left to
                // onValidationSuccess.
                if (response.isSuccessful)
                    @Suppress("UNCHECKED_CAST")
                    onValidationSuccess(dto as Map<String, Any>)
                else
                    progressOverlay.setVisible(false)
            },
            { dtoFields ->
                @Suppress("UNCHECKED_CAST")
                onValidationSuccess(dtoFields as Map<String, Any>)
            }
        )
    }

    val formAction = object : FormExtraActions() {

        override val splitDateAndTime: (Long?) -> Unit = { setDeliveryDate(it) }

        // onAmountSelect sets the amount text, while onAmountEdit checks the matching radio
        // button.
        override val onAmountSelect: (String) -> Unit = { amount -> setAmount(amount) }

        override val onAmountEdit: (String) -> Unit = { amount -> setAmount(amount, true) }

        override val openBarCodeScanner: () -> Unit = { internalBarCodeScanner.invoke() }
        // The dialog starts from the container's current formattedValue; a pick stores the item
        // code in formattedValue and the tag and shows the item name.
        override val openSelectorDialog: (FormEditText, Field, BaseFieldContainer<*>) -> Unit = { element, field, formItem ->
            SelectorDialog.createFromField(
                formItem.formattedValue, field
            ).apply {
                onItemSelected = { item ->
                    formItem.formattedValue = item.code
                    element.tag = item.code
                    element.etField?.setText(item.name)
                    when (formItem) {
                        is DatePickerFieldHolder -> {
                            // Date picker holders are revalidated with the same filtered step copy
                            // used for the delivery date.
                            formItem.valueChangedCallback?.invoke(true)
                            val currentStep = formContainer.currentStep
                            element.validateItemInForm(
                                formContainer.form,
                                currentStep.copy(fields = currentStep.fields.filter { stepField ->
                                    formContainer.providedForm.invoke().any { it.key == stepField.name }
                                }),
                                true,
                                formContainer.providedForm,
                                formContainer.validForm
                            )
                        }
                        is GiftCardFormEditSelectable -> {
                            formItem.valueChangedCallback?.invoke(true)
                        }
                        is DatePickerFieldContainer -> {
                            // Date picker containers forward the pick to their own click callback
                            // and are not revalidated here.
                            formItem.clickCallback?.invoke(formItem)
                        }
                    }
                }

            }.show(parentFragmentManager, "FormFragment")
        }
        // The image dialog needs both hasImage and a non-empty image; otherwise a disclaimer
        // dialog shows the title.
        override val openInfoDialog: (String?, String?, String?, Boolean) -> Unit = { title, image, description, hasImage ->
            if (!image.isNullOrEmpty() && hasImage)
                ImageDialog.newInstance(image.toAbsoluteImageUrl(), description)
                    .show(parentFragmentManager, "FormFragment")
            else
                DisclaimerDialog.newInstance(title).show(parentFragmentManager, "FormFragment")
        }
        // Only the "postalCode" action opens a dialog; any other action string is ignored.
        override val openCustomSelectorDialog: (String, BaseFieldContainer<*>) -> Unit = { action, formItem ->
            when (action) {
                "postalCode" -> {
                    SelectorDialog.createFromAddresses(
                        getString(StringResources.CreateAccountSelectAddress),
                        formItem.formattedValue,
                        adapter.addresses
                    ).apply {
                        // The selected code is parsed as an index into adapter.addresses, a null
                        // code falls back to index 0, and the adapter then fills the address
                        // fields.
                        onItemSelected = { itemSelected ->
                            formItem.formattedValue = itemSelected.code
                            when (formItem) {
                                is FindAddressHolder -> {
                                    (formItem.binding as AddressSelectorBinding?)?.editAddressSelector?.setText(
                                        itemSelected.name)
                                }
                            }

                            val address = adapter.addresses?.get(itemSelected.code?.toInt() ?: 0)
                            adapter.fillFromAddress(address)
                        }
                    }.show(parentFragmentManager, "FormFragment")
                }
            }

        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound first because the code below uses the progress overlay.
        bindViews(view)
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before the form and step are set and shown.
        formContainer.adapter = adapter
        // Reuse the form kept in the back stack state, otherwise load it and keep it there
        val form = getPreviousBackStackViewModelStore()?.get<Form>(STATE_FORM)
        val step = getPreviousBackStackViewModelStore()?.get<Step>(STATE_STEP)
        // Both form and step must be stored for reuse; if either is missing the form is loaded
        // again.
        if (form != null && step != null) {
            formContainer.form = form
            formContainer.currentStep = step
            showForm()
        } else {
            progressOverlay.setVisible(true)
            getAppFormManager().getForm(lifecycleScope, formName) {
                // stepIndex must be a valid index into the loaded form's steps.
                val lstep = it.steps[stepIndex]
                formContainer.form = it
                formContainer.currentStep = lstep
                // Stored on the previous back stack entry so the restore path above finds them
                // when this fragment's view is created again.
                getPreviousBackStackViewModelStore()?.set(STATE_FORM, it)
                getPreviousBackStackViewModelStore()?.set(STATE_STEP, lstep)
                // The overlay is hidden and showForm runs only after DELAY_UI.
                runAfter(lifecycleScope, {
                    progressOverlay.setVisible(false)
                    showForm()
                }, DELAY_UI)
                onStepLoaded(it, lstep)
            }
        }
    }


    companion object {
        private const val STATE_FORM = "STATE_FORM"
        private const val STATE_STEP = "STATE_STEP"
        /**
         * Delay in milliseconds before the freshly loaded form is shown.
         */
        private const val DELAY_UI = 260L
    }
}
