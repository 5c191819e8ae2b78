/*
 * Shows a form where a signed-in user either attaches an existing physical loyalty card or
 * requests a digital one, then submits it. renderStep builds the screen from the form step: it
 * sets up the option radio group, labels, terms text and prefilled values. The chosen radio option
 * is kept in selectedLoyaltyOption, which decides which views currentFields and formValuesProvider
 * expose and which container is visible. validateForm checks the step and sends the request on an
 * IO coroutine. A successful request shows a dialog whose OK runs navigateAfterCompletion. binding
 * must be assigned in initViews before any method that reads it.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.gartetra.asw.consumer2.forms.ext.hasViolations
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Label
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.CardFormBinding
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.forms.fieldValuePair
import telrirel.com.beautycard.forms.getFieldName
import telrirel.com.beautycard.forms.stripHtml
import telrirel.com.beautycard.main.SplashFragmentDirections
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getUserController
import telrirel.com.beautycard.utils.findNavControllerOrNull
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.utils.navigatePopUpToIfReady
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.link.SDHtmlRadioView
import telrirel.com.beautycard.widget.link.setHtmlTextFromString

class LoginWithoutCardFragment : FormFragment(R.layout.fragment_login_without_card) {
    override val formName: String
        get() = "app-enrollment-form"
    private val navArgs: LoginWithoutCardFragmentArgs by navArgs()
    /**
     * Holds "DIGITAL_LOYALTY", "PHYSICAL_LOYALTY" or null while no radio button is checked. It
     * picks the visible container, the field set, the whenDefined key and whether the card is
     * requested or attached.
     */
    private var selectedLoyaltyOption: String? = null

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardFormBinding

    /**
     * Scoped to the activity, so the login flag set in navigateAfterCompletion reaches any other
     * screen that asks the same activity for this ViewModel.
     */
    private val loginEventViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Leaving this screen with back signs the user out.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getAuthManager().logout()

                NavHostFragment.findNavController(this@LoginWithoutCardFragment).navigateUp()
            }
        }
        // Registered with the fragment as lifecycle owner, so back is intercepted only while this
        // fragment is at least started, and the callback is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun navigateAfterCompletion() {
        // openMainNav takes precedence over closeOnCompletion; when both are false nothing
        // navigates and the screen stays open.
        if (navArgs.openMainNav) {
            navigatePopUpToIfReady(
                SplashFragmentDirections.actionToDefault(),
                navArgs.defaultRoot,
            )
        } else if (navArgs.closeOnCompletion) {
            loginEventViewModel.loginEventLiveData.value = true

            // The welcome root is popped inclusively (the welcome screen itself is removed); any
            // other root stays on top of the stack.
            if (navArgs.defaultRoot != R.id.welcomeFragment) {
                NavHostFragment
                    .findNavController(this)
                    .popBackStack(navArgs.defaultRoot, false)
            } else {
                findNavControllerOrNull()?.popBackStack(navArgs.defaultRoot, true)
            }
        }
    }

    /**
     * If the list is null or has no label with this name, the radio view keeps its current text.
     */
    private fun bindLabel(
        list: List<Label>?,
        name: String,
        view: SDHtmlRadioView,
    ) {
        // Each occurrence of the finder string in the stripped label is replaced with the
        // placeholder string before the text is set.
        list?.find { it.name == name }?.let {
            val html =
                stripHtml(it
                    .label)
                    ?.replace(healthAndBeautyCardFinder, healthAndBeautyCardPlaceholder)

            view.setHtmlTextFromString(html)
        }
    }

    /**
     * With no option selected, both containers are gone.
     */
    private fun updateContainerVisibility() {
        binding.containerCreateCard.setVisibilityOrGone(selectedLoyaltyOption == "DIGITAL_LOYALTY")
        binding.containerAlreadyHaveCard.setVisibilityOrGone(selectedLoyaltyOption == "PHYSICAL_LOYALTY")
    }

    private fun validateForm() {
        val form = form ?: return
        val step = step ?: return

        // formValuesProvider is called again below, so validation and mapping each read the views'
        // current values.
        val validation = form.validateStep(step, formValuesProvider())

        if (!validation.hasViolations()) {
            val data =
                step.mapDataToDto(
                    formValuesProvider(),
                    whenDefined = "loyaltyOptions.$selectedLoyaltyOption",
                )

            // The overlay stays up for the whole request and is hidden again only on failure.
            binding.progressOverlay.setVisible(true)

            lifecycleScope.launch(Dispatchers.IO) {
                val request =
                    when (selectedLoyaltyOption) {
                        "DIGITAL_LOYALTY" -> getUserController().requestLoyaltyCard(data)
                        else -> getUserController().attachLoyaltyCard(data)
                    }

                // lifecycleScope dispatches on the main thread, so the dialog and view updates
                // happen there; launchWhenStarted also holds them back until the fragment is
                // started.
                lifecycleScope.launchWhenStarted {
                    request.showErrorDialogIfPresent(lifecycleScope, requireContext())
                    // Any error dialog is shown first. On success the completion dialog follows,
                    // and navigation waits for its OK.
                    if (request.isSuccessful) {
                        showErrorDialog(
                            requireContext(),
                            R.string.app_name,
                            R.string.LoginWithoutCardCompleted,
                            onOk = this@LoginWithoutCardFragment::navigateAfterCompletion,
                        )
                    } else {
                        binding.progressOverlay.setVisible(false)
                    }
                }
            }
        } else {
            val formErrors = mutableListOf<FormError>()

            // Only violated entries are kept; other validation results are dropped.
            for (error in validation) {
                if (error.violated) {
                    formErrors += error
                }
            }

            val fields = currentFields()

            // Each visible field gets only the errors whose fieldName matches its own name. Fields
            // without matching errors are not touched, so earlier error states on them are left as
            // they were.
            for ((_, field) in fields) {
                val associatedErrors = formErrors.filter { it.fieldName == field.getFieldName() }
                if (associatedErrors.isNotEmpty()) {
                    field.handleError(associatedErrors, field.getFieldName())
                }
            }
        }
    }

    /**
     * Lazy because getString needs the fragment attached to a context; it is first read at label
     * binding, after that.
     */
    private val healthAndBeautyCardFinder by lazy {
        getString(R.string.HealthAndBeautyCardFinder)
    }
    private val healthAndBeautyCardPlaceholder by lazy {
        getString(R.string.HealthAndBeautyCardPlaceholder)
    }

    /**
     * These are lambdas rather than lists because binding is lateinit; each call reads the binding
     * views at the moment of the call.
     */
    private val attachCardFields = {
        listOf(
            "cardNumber" to binding.attachEditCardNumber,
            "gender" to binding.attachEditGender,
            "dateOfBirth" to binding.attachBirthdate,
        )
    }

    private val createCardFields = {
        listOf(
            "gender" to binding.createCardEditGender,
            "dateOfBirth" to binding.createCardEditBirthDate,
        )
    }

    private val checkFields = {
        listOf(
            "termsCheck" to binding.checkTerms,
            "email" to binding.checkEmail,
            "sms" to binding.checkSMS,
            "mail" to binding.checkMail,
        )
    }

    private val createCheckFields = {
        listOf(
            "termsCheck" to binding.createCheckTerms,
            "email" to binding.createCheckEmail,
            "sms" to binding.createCheckSMS,
            "mail" to binding.createCheckMail,
        )
    }

    /**
     * Combines the card-field and consent lists for the selected option into a map keyed by form
     * field name. With no selection it yields an empty map, so nothing is read or validated.
     */
    private val currentFields: () -> MutableMap<String, FormFieldView> = {
        val fields = mutableMapOf<String, FormFieldView>()

        val pair =
            when (selectedLoyaltyOption) {
                "DIGITAL_LOYALTY" -> createCardFields() + createCheckFields()
                "PHYSICAL_LOYALTY" -> attachCardFields() + checkFields()
                else -> listOf()
            }

        fields += pair

        fields
    }

    /**
     * Produces one entry per visible field via fieldValuePair. It adds a "loyaltyOptions" entry
     * only when an option is selected, so validation sees which branch applies.
     */
    override val formValuesProvider: () -> Map<String, Any?> =
        {
            val map =
                currentFields()
                    .map { it.value.fieldValuePair() }
                    .toMap()
                    .toMutableMap()

            selectedLoyaltyOption?.let { map["loyaltyOptions"] = it }

            map
        }

    /**
     * Continue is enabled only when validation reports the step clean; the error list is ignored
     * here.
     */
    override val validationCallback: (Boolean, List<FormError>) -> Unit =
        { isClean, _ ->
            binding.btnContinue.isEnabled = isClean
        }

    override fun renderStep(
        form: Form,
        currentStep: Step,
    ) {
        getAppCompatActivity()?.setTitle(
            currentStep.title ?: getString(R.string.LoginWithoutCardTitle),
        )

        val radioGroup = binding.groupCard

        // Setting the listener again on a later render replaces the previous one. It is set before
        // the default is checked below, so that check also updates selectedLoyaltyOption and the
        // containers.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedLoyaltyOption =
                when (checkedId) {
                    R.id.radioAlreadyHaveCard -> "PHYSICAL_LOYALTY"
                    R.id.radioCreateCard -> "DIGITAL_LOYALTY"
                    else -> null
                }

            updateContainerVisibility()
        }

        currentStep
            .fields
            .find {
                when (it.name) {
                    "loyaltyOptions" -> true
                    else -> false
                }
            }?.let {
                val labels = it.values

                // -1 is RadioGroup's "nothing checked" id; the form default is applied only then,
                // so a re-render keeps the user's choice. A default other than the two known
                // values leaves the group unchecked.
                if (radioGroup.checkedRadioButtonId == -1) {
                    it.defaultValue?.let { value ->
                        if (value == "PHYSICAL_LOYALTY") {
                            radioGroup.check(R.id.radioAlreadyHaveCard)
                        } else if (value == "DIGITAL_LOYALTY") {
                            radioGroup.check(R.id.radioCreateCard)
                        }
                    }
                }

                bindLabel(labels, "PHYSICAL_LOYALTY", binding.radioAlreadyHaveCard)
                bindLabel(labels, "DIGITAL_LOYALTY", binding.radioCreateCard)
            }

        // Both option sets are prefilled whatever is selected, so switching options shows already
        // filled views.
        fillFields(attachCardFields(), "loyaltyOptions.PHYSICAL_LOYALTY")
        fillFields(checkFields(), "loyaltyOptions.PHYSICAL_LOYALTY")

        fillFields(createCardFields(), "loyaltyOptions.DIGITAL_LOYALTY")
        fillFields(createCheckFields(), "loyaltyOptions.DIGITAL_LOYALTY")

        // The first step field whose whenDefined mentions the physical option is taken as that
        // branch's group; its nested termsCheck supplies the terms text.
        val attachField =
            currentStep.fields.find {
                it
                    .whenDefined
                    ?.contains("loyaltyOptions.PHYSICAL_LOYALTY") == true
            }

        val createField =
            currentStep.fields.find {
                it
                    .whenDefined
                    ?.contains("loyaltyOptions.DIGITAL_LOYALTY") == true
            }

        attachField
            ?.fields
            ?.find {
                when (it.name) {
                    "termsCheck" -> true
                    else -> false
                }
            }?.let {
                binding.txtViewTermsDescription.text = it.description
            }

        createField
            ?.fields
            ?.find {
                when (it.name) {
                    "termsCheck" -> true
                    else -> false
                }
            }?.let {
                binding.txtCreateViewTermsDescription.text = it.description
            }

        // The form container is hidden in initViews and only shown once a step has been rendered.
        binding.containerForm.setVisibilityOrGone(true)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressOverlay.setVisible(isLoading)
    }

    override fun onPause() {
        super.onPause()
        // The bottom navigation is hidden only while this screen is resumed, and shown again as
        // soon as it pauses.
        findMainFragment()?.setBottomNavVisible(true)
    }

    override fun onResume() {
        super.onResume()
        findMainFragment()?.setBottomNavVisible(false)
    }

    override fun initViews(view: View) {
        binding = CardFormBinding.bind(view)
        binding.btnContinue.setOnClickListener { validateForm() }

        binding.containerForm.setVisibilityOrGone(false)
    }
}
