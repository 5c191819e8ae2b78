/*
 * Runs a one-field password-reset screen for an email address. After initViews binds the views,
 * renderStep fills the title, subtitle and field from the form step. The validator lambda enables
 * the continue button and shows email errors. Pressing continue or the keyboard's Done action
 * calls validateAndSubmit, which sends the form values on the IO dispatcher and shows a
 * confirmation dialog on success; its OK button navigates back.
 */
package telrirel.com.beautycard.main.login

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.EmailFormBinding2
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.forms.editTextValuePair
import telrirel.com.beautycard.forms.getFieldName
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getApiServices
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.executeIfVisible
import telrirel.com.beautycard.utils.getAppCompatActivity

class ForgotPasswordFragment : FormFragment(R.layout.fragment_forgot_password) {
    /**
     * Assigned in initViews; every other member reads it, so none of them may run before
     * initViews.
     */
    private lateinit var binding: EmailFormBinding2

    override fun renderStep(form: Form, currentStep: Step) {
        // Only the step's first field is used, and first() throws if the step has no fields.
        val email = currentStep.fields.first()
        getAppCompatActivity()?.title = currentStep.title
        binding.txtFormTitleMessage.text = currentStep.subtitle
        binding.txtEmailField.text = email.description

        binding.editEmail.apply {
            tag = email.name
            configure(email, form, currentStep, formValuesProvider, validationCallback, false, lifecycleScope)
        }
    }

    /**
     * Lazy, so binding is read on first use rather than at construction, when it is still
     * unassigned.
     */
    private val fields: List<FormFieldView> by lazy {
        listOf(binding.editEmail)
    }

    override val formName: String
        get() = "forgotten-password-form"

    /**
     * Returns the private lambdas below, so the base class gets this fragment's values and error
     * handling through these overrides.
     */
    override val formValuesProvider: (() -> Map<String, Any?>)
        get() = formValues

    override val validationCallback: ((Boolean, List<FormError>) -> Unit)
        get() = validator


    override fun setLoading(loading: Boolean) {
        // The overlay and the form group are shown in turn: loading hides the form, and false
        // restores it.
        binding.progressOverlay.setVisible(loading)
        binding.groupForm.setVisibilityOrGone(!loading)
    }

    private fun validateAndSubmit() {
        if (validateFields(fields)) {
            binding.progressOverlay.setVisible(true)

            // The request runs off the main thread; view changes below switch back to
            // Dispatchers.Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val formValues = formValuesProvider()

                val response = getApiServices()
                    .createForgottenPasswordController()
                    .forgotPasswordTokens(formValues)

                withContext(Dispatchers.Main) {
                    // Guards the view update in case the fragment was detached while the request
                    // was running.
                    if (isAdded) {
                        binding.progressOverlay.setVisible(false)
                    }
                }
                // Still on the IO dispatcher here; the helper gets lifecycleScope together with
                // the context.
                response.showErrorDialogIfPresent(lifecycleScope, requireContext())

                // A success result reuses the error-dialog helper to show the reset confirmation,
                // and its OK button navigates up only if the fragment is still visible.
                if (response.isSuccessful()) {
                    withContext(Dispatchers.Main) {
                        if (isAdded) {
                            showErrorDialog(
                                context = requireContext(),
                                title = R.string.ForgotPasswordAlertTitle,
                                message = R.string.ForgotPasswordAlertMessage,
                                onOk = {
                                    executeIfVisible {
                                        findNavController().navigateUp()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initViews(v: View) {
        binding = EmailFormBinding2.bind(v)
        binding.btnContinue.setOnClickListener {
            validateAndSubmit()
        }
        // Returning false leaves the editor action unconsumed, even after a submit.
        binding.editEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSubmit()
            }
            false
        }
    }

    /**
     * A single-entry map built from the email field's value pair.
     */
    private val formValues : () -> Map<String, Any?> = {
        mapOf(binding.editEmail.editTextValuePair())
    }

    /**
     * The button is enabled exactly when the form is valid; on failure, only errors whose
     * fieldName matches the email field are passed to it.
     */
    private val validator: (Boolean, List<FormError>) -> Unit = { isValid, errors ->
        binding.btnContinue.isEnabled = isValid

        if(!isValid) {
            val emailErrors = errors.filter { it.fieldName == binding.editEmail.getFieldName() }
            binding.editEmail.handleError(emailErrors, binding.editEmail.getFieldName())
        }
    }
}
