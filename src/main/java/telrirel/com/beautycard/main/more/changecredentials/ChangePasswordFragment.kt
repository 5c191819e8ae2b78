/*
 * Runs the password-change screen on top of FormListFragment. bindViews binds the layout, hides
 * it, and ties the save button's enabled state to form validity. showForm later renders formAction
 * into the container and shows the layout. Pressing save calls changePassword. It validates the
 * step, sends the resulting dto through authManager, and in the callback hides the progress
 * overlay. It then shows either the response's error or a success dialog that closes the screen.
 */
package telrirel.com.beautycard.main.more.changecredentials

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FormScreenBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Password-change form. `binding` is assigned in bindViews, so the form properties below must not
 * be read before that.
 */
class ChangePasswordFragment : FormListFragment(R.layout.fragment_change_password) {

    lateinit var binding: FormScreenBinding

    override val formName: String
        get() = "change-password-form"

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override val formContainer: FormContainer
        get() = binding.formContainer

    fun changePassword() {

        validateStep { dto ->
            authManager.changeUserPassword(lifecycleScope, dto) { userResponse ->
                progressOverlay.isVisible = false
                if (!userResponse.isSuccessful) {
                    userResponse.showErrorDialogIfPresent(lifecycleScope, requireContext())
                } else {
                    showErrorDialog(
                        requireContext(),
                        R.string.app_name,
                        R.string.ChangeLoginCredentialsChangePasswordSuccess,
                    ) {
                        // Dismissing the success dialog leaves this screen by popping the
                        // navigation back stack.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun bindViews(view: View) {

        binding = FormScreenBinding.bind(view)

        // The second argument of the validity callback is ignored; only isValid drives the save
        // button.
        binding.formContainer.validForm = { isValid: Boolean, _ -> binding.btnSave.isEnabled = isValid }

        binding.btnSave.setOnClickListener { changePassword() }

        // The layout stays gone until showForm has rendered the form.
        binding.layoutContainer.setVisibilityOrGone(false)
    }

    override fun showForm() {
        binding.formContainer.render(formAction)
        binding.layoutContainer.setVisibilityOrGone(true)
    }
}
