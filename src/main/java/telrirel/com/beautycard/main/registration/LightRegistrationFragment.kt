/*
 * Runs the light registration form on top of FormFragment. Once initViews has bound the layout,
 * the field lambdas read the views, formValuesProvider feeds their values to the base class, and
 * validationCallback turns the continue button on or off. On continue, the step is first checked
 * locally. A clean step is mapped to a DTO and checked by the form controller on the IO
 * dispatcher. After that, the DTO is stored in the shared view model and handed to the auth
 * manager to register. A successful registration navigates onward.
 */
package telrirel.com.beautycard.main.registration

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.gartetra.asw.consumer2.forms.ext.hasViolations
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.asw.consumer2.utils.CredentialStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.forms.checkBoxValuePair
import telrirel.com.beautycard.forms.editTextValuePair
import telrirel.com.beautycard.forms.getFieldName
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.utils.navigatePopUpTo
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.StringResources
import telrirel.com.resources.ViewIds
import telrirel.com.resources.databinding.RegistrationFormBinding

class LightRegistrationFragment : FormFragment(LayoutIds.fragment_light_registration) {

    lateinit var binding: RegistrationFormBinding
    override var stepIndex = 0

    override val formName = "digitalLightRegistrationForm"

    /**
     * These are lambdas rather than plain lists so that binding is read only when they are called.
     * A property initializer would touch the lateinit binding during construction and throw.
     */
    private val textFields = {
        listOf(
                "firstName" to binding.txtFirstName,
                "lastName" to binding.txtLastName,
                "dateOfBirth" to binding.txtBirthdate,
                "uid" to binding.editEmail,
                "uidConfirm" to binding.editEmailConfirmation,
                "password" to binding.editPassword,
                "passwordConfirm" to binding.editPasswordConfirm,
                "gender" to binding.txtEditGender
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
     * The keys in both lists are distinct, so the merged map keeps all twelve views. It is used
     * only to route violations back to their views.
     */
    private val currentFields = {
        mutableMapOf<String, FormFieldView>().apply {
            putAll(textFields().toMap())
            putAll(checkBoxFields().toMap())
        }
    }

    /**
     * The names in the pairs are ignored here. Each key and value comes from the view itself
     * through editTextValuePair or checkBoxValuePair.
     */
    private val providedForm: () -> Map<String, Any> = {
        mutableMapOf<String, Any>().apply {
            putAll(
                    textFields().map {
                        it.second.editTextValuePair()
                    }
            )

            putAll(
                    checkBoxFields().map {
                        it.second.checkBoxValuePair()
                    }
            )
        }
    }

    override val formValuesProvider: () -> Map<String, Any> get() = providedForm
    private val viewModel: MapViewModel by navGraphViewModels(ViewIds.nav_registration)

    /**
     * The violation list is ignored. Only the overall result toggles the button, so showing field
     * errors is left to validateAndSubmit.
     */
    private val validForm: (isValid: Boolean, violations: List<FormError>) -> Unit = { isValid, _ ->
        binding.btnContinue.isEnabled = isValid
    }

    override val validationCallback: (isValid: Boolean, violations: List<FormError>) -> Unit get() = validForm

    override fun renderStep(form: Form, currentStep: Step) {
        val textFields = textFields()

        getAppCompatActivity()?.setTitle(StringResources.CreateAccountLightTitle)

        binding.txtSubHeader.text = currentStep.subtitle
        // The literal brand phrase becomes a placeholder token before display. A null description
        // leaves the text null.
        binding.txtDescription.text = currentStep.description1?.replace("Health & Beautycard", "{HEALTH_AND_BEAUTY}")

        fillFields(textFields)
        fillFields(checkBoxFields())

        binding.btnContinue.setOnClickListener { validateAndSubmit() }

        // If the step has no such field, both labels are set to null.
        val termsCheck = currentStep.getFieldByNameOrDtoField("termsCheck")
        binding.txtTitleCheckTerms.text = termsCheck?.title
        binding.txtViewTermsDescription.text = termsCheck?.description
    }

    /**
     * While loading, the form container is set to gone, not just hidden, so only the overlay
     * shows.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.progressOverlay.setVisible(isLoading)
        binding.containerForm.setVisibilityOrGone(!isLoading)
    }

    override fun initViews(view: View) {
        // Stored credentials are cleared each time the views are set up, before the layout is
        // bound.
        CredentialStore.clearCredentials(requireContext())
        binding = RegistrationFormBinding.bind(view)
    }

    private fun validateAndSubmit() {
        val form = form ?: return
        val step = step ?: return
        // The provider is invoked again for the DTO, so both calls read the views' current values.
        val validation = form.validateStep(step, formValuesProvider.invoke())
        if (!validation.hasViolations()) {
            val dto = step.mapDataToDto(formValuesProvider.invoke())
            binding.progressOverlay.setVisible(true)

            // The network check runs on IO. Its result is handled through launchWhenStarted, so
            // dialogs and view changes wait until the fragment is started. A null submit is passed
            // as an empty string.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = getFormController().validateStep(dto, step.submit.orEmpty())
                lifecycleScope.launchWhenStarted {
                    result.showErrorDialogIfPresent(lifecycleScope, requireContext())
                    binding.progressOverlay.setVisible(false)
                    if (result.isSuccessful) {
                        // This view model is scoped to the nav_registration graph, so the DTO
                        // stays available to the other fragments in that graph.
                        viewModel.primaryValues = dto
                        registerAfterValidation(dto)
                    }
                }
            }
        } else {
            // Show violations
            val violations = validation.filter { it.violated }

            // Violations are matched to each view by its field name. Views without violations keep
            // whatever error they already show, because nothing clears it here.
            for (entry in currentFields().entries) {
                val filteredViolations = violations.filter { it.fieldName == entry.value.getFieldName() }
                if (filteredViolations.isNotEmpty()) {
                    entry.value.handleError(filteredViolations, entry.value.getFieldName())
                }
            }
        }
    }

    private fun registerAfterValidation(fields: Map<String, Any>) {
        getAuthManager().register(
                lifecycleScope,
                fields,
                {
                    // This callback acts only on failure: it hides the overlay and shows the error
                    // dialog once the fragment is started.
                    lifecycleScope.launchWhenStarted {
                        if (!it.isSuccessful) {
                            binding.progressOverlay.setVisible(false)
                            it.showErrorDialogIfPresent(lifecycleScope, requireContext())
                        }
                    }
                },
                { _, _ ->
                    binding.progressOverlay.setVisible(false)
                    Analytics.trackRegistration("digital_light_registration")

                    // On success, closeOnCompletion and defaultRoot are read from this fragment's
                    // arguments as RegistrationFragmentArgs and passed on to the next step.
                    navigatePopUpTo(
                            RegistrationFragmentArgs.fromBundle(requireArguments()).let {
                                StartRegistrationDirections.actionToRegistrationStepFragment(it.closeOnCompletion, it.defaultRoot)
                            }
                    )
                }
        )
    }

    companion object
}
