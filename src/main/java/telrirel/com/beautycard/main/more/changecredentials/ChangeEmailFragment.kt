/*
 * Lets the user change their email through a form. bindViews binds the layout, enables the save
 * button only while the form is valid, and hides the content until showForm renders the form.
 * onViewCreated needs binding to be set once its super call returns. It fills the email field from
 * the user data and wires the disclaimer button. On save, validateStep hands the form data to
 * authManager.changeEmail. On success a dialog appears whose callback navigates up; on failure the
 * response's error, if any, is shown.
 */
package telrirel.com.beautycard.main.more.changecredentials

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.EmailFormBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.DisclaimerDialog

class ChangeEmailFragment :
    FormListFragment(R.layout.fragment_change_email) {

    /**
     * Set only in bindViews; any use before that throws.
     */
    lateinit var binding: EmailFormBinding

    override val formContainer: FormContainer get() = binding.formContainer

    override val formName: String get() = "change-email-form"

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    fun submitChange() {
        validateStep { dto ->
            authManager.changeEmail(lifecycleScope, dto) { response ->
                progressOverlay.isVisible = false
                if (!response.isSuccessful) {
                    response.showErrorDialogIfPresent(lifecycleScope, context)
                } else {
                    showErrorDialog(
                        context,
                        title = R.string.app_name,
                        message = R.string.ChangeLoginCredentialsChangeEmailSuccess
                    ) {
                        // Navigating back runs in the dialog's callback, not right after the
                        // request, so the user sees the success message first.
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun showForm() {
        binding.formContainer.render(formAction)
        binding.layoutContainer.setVisibilityOrGone(true)
    }

    override fun bindViews(view: View) {
        binding = EmailFormBinding.bind(view)
        // The second callback argument is ignored; only the validity flag drives the button.
        binding.formContainer.validForm = { valid, _ ->
            binding.btnSave.isEnabled = valid
        }
        binding.btnSave.setOnClickListener {
            onSubmitClick()
        }
        // Content stays hidden until showForm renders the form.
        binding.layoutContainer.setVisibilityOrGone(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. It
        // writes the user's uid into the email field, and a null user clears the field.
        authManager.userLiveData.observe(viewLifecycleOwner, Observer { user ->
            binding.txtEmail.setText(user?.uid)
        })
        binding.btnDisclaimer.setOnClickListener {
            onDisclaimerClick()
        }
    }

    private fun onSubmitClick() {
        submitChange()
    }
    private fun onDisclaimerClick() {
        // The dialog is shown on the child fragment manager under the tag "FormFragment".
        DisclaimerDialog.newInstance(getString(R.string.ChangeLoginCredentialsEmailDisclaimer))
            .show(childFragmentManager, "FormFragment")
    }
}
