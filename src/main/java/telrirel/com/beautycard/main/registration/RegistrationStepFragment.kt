/*
 * Drives a registration form step (step index 1) that collects address, contact and consent
 * fields, mapping form field names to views in the address layout. renderStep shows the step's
 * text and fills the fields. The post code field can fetch address suggestions that fill the
 * address lines. Continue first validates locally, then on the server, stores the step data in the
 * nav-graph view model and registers by merging it with primaryValues. Registration success leads
 * to a completion screen or back to navArgs.defaultRoot; failure shows a dialog offering the login
 * screen.
 */
package telrirel.com.beautycard.main.registration

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.gartetra.asw.consumer2.forms.ext.hasViolations
import com.gartetra.asw.consumer2.forms.ext.mergeParams
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.config.ConfigReader.getConfigListOrEmpty
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.forms.checkBoxValuePair
import telrirel.com.beautycard.forms.editTextValuePair
import telrirel.com.beautycard.forms.getFieldName
import telrirel.com.beautycard.forms.loadForceRequiredFields
import telrirel.com.resources.GlobalDirections
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAddressController
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.beautycard.manager.ext.getGenericSDApp
import telrirel.com.beautycard.utils.findNavControllerOrNull
import telrirel.com.beautycard.utils.navigatePopUpTo
import telrirel.com.beautycard.utils.navigatePopUpToIfReady
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.R
import telrirel.com.resources.databinding.AddressFormBinding

class RegistrationStepFragment :
    FormFragment(R.layout.fragment_registration_step) {
    /**
     * closeOnCompletion and defaultRoot choose where navigateToDestination goes after a successful
     * registration.
     */
    private val navArgs: RegistrationStepFragmentArgs by navArgs()

    /**
     * Scoped to the nav_registration graph, so primaryValues written by another screen in that
     * graph can be read here; this fragment writes secondaryValues before registering.
     */
    private val viewModel: MapViewModel by navGraphViewModels(R.id.nav_registration)

    /**
     * Countries for which post code lookup is offered, matched against the country field's value
     * or tag; read from config on first use.
     */
    private val searchableCountries by lazy { getConfigListOrEmpty<String>(SDConfigKey.FormPostalCodeValidationCountriesEnabled) }

    /**
     * Rules that make a target field required when a compared field holds one of listed values;
     * may be null, so uses are null-safe.
     */
    private val forceMandatoryFields by lazy { loadForceRequiredFields() }

    /**
     * Assigned in initViews; every field lambda below reads it, so none of them may run before
     * initViews.
     */
    lateinit var binding: AddressFormBinding

    override val stepIndex: Int = 1

    override val formName: String = "app-registration-form"

    override fun initViews(view: View) {
        binding = AddressFormBinding.bind(view)

        binding.btnContinue.setOnClickListener { validateForm() }
    }

    /**
     * A lambda rather than a list so binding is read at call time, not at construction when it is
     * not yet assigned; keys are the form's field names.
     */
    private val editTextFields = {
        listOf(
            "country" to binding.editCountry,
            "title" to binding.editTitle,
            "firstName" to binding.editFirstName,
            "lastName" to binding.editLastName,
            "line2" to binding.editHouseName,
            "postalCode" to binding.editPostCode,
            "line1" to binding.editAddress1,
            "building" to binding.editAddress2,
            "town" to binding.editTown,
            "county" to binding.editCounty,
            "mobileNumber" to binding.editMobilePhone,
            "phone" to binding.editLandLine
        )
    }

    private val checkBoxFields = {
        listOf(
            "termsCheck" to binding.checkTerms,
            "email" to binding.checkEmail,
            "sms" to binding.checkSMS,
            "mail" to binding.checkMail
        )
    }

    /**
     * Both lists merged by field name; validateForm uses this map to send each violation to its
     * own view.
     */
    private val currentFields = {
        val current: MutableMap<String, FormFieldView> = mutableMapOf()
        current.putAll(editTextFields().toMap())
        current.putAll(checkBoxFields().toMap())
        current
    }

    /**
     * Reads the current value of every edit text and check box as name/value pairs, for
     * validation, server data and field reconfiguration.
     */
    override val formValuesProvider: () -> Map<String, Any?> = {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.putAll(editTextFields().map { it.second.editTextValuePair() })
        map.putAll(checkBoxFields().map { it.second.checkBoxValuePair() })
        map
    }

    /**
     * Only enables Continue while the step is valid; the error list is not shown here.
     */
    override val validationCallback: (Boolean, List<FormError>) -> Unit = { valid: Boolean, _ ->
        binding.btnContinue.isEnabled = valid
    }

    /**
     * Reacts only to the country field, re-evaluating force-required rules with the pair's first
     * element as the compared value.
     */
    override val fieldChangeListener: ((String?, Pair<String, Any?>) -> Unit)? = { fieldName: String?, valuePair: Pair<String, Any?> ->
        if (fieldName == "country") {
            updateForceRequiredFields(valuePair.first.toString(), fieldName)
            // Hides the address selector for countries without post code lookup, so suggestions
            // for an earlier country stay hidden.
            if (!searchableCountries.contains(valuePair.first)) {
                binding.addressSelector.addressSelector.setVisibilityOrGone(false)
            }
        }
    }

    override fun renderStep(form: Form, currentStep: Step) {
        getAppCompatActivity()?.setTitle(currentStep.title)

        binding.txtSubHeader.text = currentStep.subtitle

        // The terms title row appears only when the step has a termsCheck field with a non-empty
        // title.
        val termsField = currentStep.fields.firstOrNull { it.name == "termsCheck" }
        binding.txtTitleCheckTerms.setVisibilityOrGone(!termsField?.title.isNullOrEmpty())
        binding.txtTitleCheckTerms.text = termsField?.title

        // The tooltip is preferred and description is the fallback; the view is hidden when both
        // are null or empty.
        val helpText = termsField?.tooltip ?: termsField?.description
        binding.txtViewTermsDescription.setHtmlText(helpText)
        binding.txtViewTermsDescription.setVisibilityOrGone(!helpText.isNullOrEmpty())

        // The search key on the post code looks up addresses, only for countries that support it
        binding.editPostCode.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchableCountries.contains(binding.editCountry.tag)) {
                searchPostCode(view.text?.toString())
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }

        fillFields(editTextFields())
        fillFields(checkBoxFields())
        // Applies force-required rules once for the country in the country view's tag after the
        // fields are filled; the change listener covers later edits.
        updateForceRequiredFields(binding.editCountry.tag.toStringOrEmpty(), "country")
    }

    /**
     * Overlay and form container are shown alternately, never both.
     */
    override fun setLoading(loading: Boolean) {
        binding.progressOverlay.setVisible(loading)
        binding.containerForm.setVisibilityOrGone(!loading)
    }

    /**
     * With closeOnCompletion and a root other than welcome, pops back to the root and keeps it;
     * with the welcome root, navigates to the default destination popping up to it; without
     * closeOnCompletion, pops the root as well.
     */
    private fun navigateToDestination() {
        if (navArgs.closeOnCompletion) {
            if (navArgs.defaultRoot != R.id.welcomeFragment) {
                findNavController().popBackStack(navArgs.defaultRoot, false)
            } else {
                navigatePopUpToIfReady(GlobalDirections.actionToDefault(), navArgs.defaultRoot)
            }
        } else {
            findNavControllerOrNull()?.popBackStack(navArgs.defaultRoot, true)
        }
    }

    /**
     * Needs both stored value sets and returns silently if either is missing. register gets two
     * callbacks, each launched on lifecycleScope to touch views: the first only reacts to failure
     * by hiding the overlay and showing any error; the second decides the outcome.
     */
    private fun submitRegistration() {
        val primaryParams = viewModel.primaryValues ?: return
        val data = viewModel.secondaryValues ?: return
        val params = mergeParams(primaryParams, data)
        getAuthManager().register(
            lifecycleScope,
            params,
            { response ->
                lifecycleScope.launch {
                    if (!response.isSuccessful()) {
                        binding.progressOverlay.setVisible(false)
                        response.showErrorDialogIfPresent(lifecycleScope, context)
                    }
                }
            }, { response, _ ->
                lifecycleScope.launch {
                    binding.progressOverlay.setVisible(false)
                    if (!response.isSuccessful()) {
                        // A failed registration offers the login screen, passing the uid parameter
                        // as the email.
                        trackRegistrationAndShowWarning(params["uid"]?.toStringOrEmpty())
                    } else if (getGenericSDApp().isDigitalLight()) {
                        trackRegistration("digital_light_registration")
                        navigateSafely(RegistrationStepFragmentDirections.actionToRegistrationCompletedFragment())
                    } else {
                        // The analytics option depends on whether the first step supplied a card
                        // number: present gives "attach_card", absent gives "create_card".
                        trackRegistration(if (primaryParams["cardNumber"] != null) "attach_card" else "create_card")
                        navigateToDestination()
                    }
                }
            })
    }

    /**
     * Only shows the dialog: the positive button opens login with the email prefilled and pops up
     * to startRegistration; the negative button just dismisses.
     */
    private fun trackRegistrationAndShowWarning(analyticsUid: String?) {
        val context = context ?: return
        AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setMessage(R.string.CreateAccountWarningMessage)
            .setTitle(R.string.CreateAccountWarningTitle)
            .setPositiveButton(getString(R.string.CreateAccountWarningPositiveMessage)) { _, _ ->
                navigatePopUpTo(
                    RegistrationStepFragmentDirections.actionToLoginFragment(false, email = analyticsUid),
                    R.id.startRegistration
                )
            }
            .setNegativeButton(getString(R.string.CreateAccountWarningNegativeMessage)) { _, _ -> }
            .show()
    }

    private fun trackRegistration(option: String) {
        Analytics.trackRegistration(option)
    }

    /**
     * Last address picked in the selector; used to preselect it in the dialog and to fill the
     * address fields.
     */
    private var selectedAddress: Address? = null
    private fun fillAddressFields() {
        val address = selectedAddress ?: return
        with(binding) {
            editHouseName.setText(address.line2.toStringOrEmpty())
            editPostCode.setText(address.postalCode.toStringOrEmpty())
            editAddress1.setText(address.line1.toStringOrEmpty())
            editAddress2.setText(address.building.toStringOrEmpty())
            editTown.setText(address.town.toStringOrEmpty())
            editCounty.setText(address.county.toStringOrEmpty())
        }
    }

    private fun openAddressesDialog(addresses: List<Address>?) {
        // indexOf gives -1 when nothing or an address outside this list is selected, and the null
        // list also gives -1; the index is passed as a string code.
        val selectedIndex = addresses?.indexOf(selectedAddress) ?: -1
        val dialog = SelectorDialog.createFromAddresses(
            getString(R.string.CreateAccountSelectAddress),
            selectedIndex.toString(),
            addresses
        )
        // The item's code is its index as text, so picking the third entry gives "2", which
        // selects addresses[2].
        dialog.onItemSelected = { item ->
            selectedAddress = addresses?.get(item.code!!.toInt())
            binding.addressSelector.editAddressSelector.setText(item.name)
            fillAddressFields()
        }
        dialog.show(childFragmentManager, "FormFragment")
    }

    /**
     * For each rule comparing fieldName, finds the target edit text by the rule's id and sets
     * forceRequired when value is among the rule's values, e.g. values containing "GB" with value
     * "GB" makes it required, any other value clears it. configure is re-run so validation sees
     * the change; the rule is skipped while field, form or step is null.
     */
    private fun updateForceRequiredFields(value: String, fieldName: String) {
        forceMandatoryFields?.filter { it.fieldCompare.id == fieldName }?.forEach {
            val fieldToCheck = editTextFields().firstOrNull { pair -> pair.first == it.id }
            val field = fieldToCheck?.second?.field
            // Local copies allow smart casts of the nullable form and step properties.
            val form = form
            val step = step
            if (field != null && form != null && step != null) {
                field.forceRequired = it.fieldCompare.values.contains(value)
                fieldToCheck!!.second.configure(field, form, step, formValuesProvider, validationCallback)
            }
        }
    }

    /**
     * The request runs on the IO dispatcher with the post code uppercased and the country taken
     * from the country view's tag; the spinner stays until the response is handled.
     */
    private fun searchPostCode(postCode: String?) {
        val country = binding.editCountry.tag?.toString()
        binding.progressPostCode.setVisibilityOrGone(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val response = getAddressController().getAddressSuggestion(Address(
                country = Country(country), postalCode = postCode?.uppercase()
            ))
            // UI work waits until the fragment is started, so views are not touched in the
            // background.
            lifecycleScope.launchWhenStarted {
                response.showErrorDialogIfPresent(lifecycleScope, context)
                binding.progressPostCode.setVisibilityOrGone(false)
                showAddressSuggestions(response.body?.suggestedAddresses)
            }
        }
    }

    private fun showAddressSuggestions(addresses: List<Address>?) {
        // The selector is shown only for a non-empty result; its click opens the dialog with this
        // exact list, and the old selection text is cleared while selectedAddress is kept.
        binding.addressSelector.root.setVisibilityOrGone(!addresses.isNullOrEmpty())
        binding.addressSelector.container.setOnClickListener {
            openAddressesDialog(addresses)
        }
        binding.addressSelector.editAddressSelector.setText(null)
    }

    /**
     * Does nothing until form, step and primaryValues exist. On no local violations, the merged
     * primary and current values are mapped to the step's data and sent to the step's submit
     * endpoint.
     */
    private fun validateForm() {
        val form = form ?: return
        val step = step ?: return
        val primaryValues = viewModel.primaryValues ?: return
        val libErrors: List<FormError> = form.validateStep(
            step,
            formValuesProvider.invoke()
        )
        if (!libErrors.hasViolations()) {
            val data = step.mapDataToDto(
                mergeParams(primaryValues, formValuesProvider.invoke())
            )
            // The overlay stays visible on server success, through the registration call, and is
            // hidden by its callbacks or on server failure.
            binding.progressOverlay.setVisible(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val response = getFormController().validateStep(data,
                    step.submit.toStringOrEmpty()
                )
                lifecycleScope.launchWhenStarted {
                    response.showErrorDialogIfPresent(lifecycleScope, context)
                    if (response.isSuccessful()) {
                        viewModel.secondaryValues = data
                        submitRegistration()
                    } else {
                        binding.progressOverlay.setVisible(false)
                    }
                }
            }
        } else {
            // Only violated errors are kept and grouped by field name, and each view shows its
            // own.
            val existingErrors = libErrors.filter { it.violated }
            currentFields().forEach { (_, viewHolder) ->
                existingErrors.filter { len: FormError -> len.fieldName == viewHolder.getFieldName() }
                    .also { errors ->
                        if (errors.isNotEmpty()) {
                            viewHolder.handleError(errors, viewHolder.getFieldName())
                        }
                    }
            }
        }
    }
}
