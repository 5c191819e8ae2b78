/*
 * Shows a dialog that the user cannot dismiss, with a close button and a marketing opt-out button.
 * Opting out sends a copy of customerAgreements with marketingInfo set to false through the auth
 * manager in lifecycleScope. The dialog closes once the request succeeds, or after the error
 * dialog when it fails. If customerAgreements is still null when the button is clicked, nothing
 * happens.
 */
package telrirel.com.beautycard.main.more.account

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.widget.AlertDialogFragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.DialogPrivacyPolicyBinding
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager

class DialogPrivacyPolicyFragment : AlertDialogFragment(R.layout.dialog_privacy_policy) {

    lateinit var binding: DialogPrivacyPolicyBinding

    var customerAgreements: CustomerAgreements? = null

    override fun bindContentView(view: View) {
        dismissible = false
        binding = DialogPrivacyPolicyBinding.bind(view)

        binding.closeButton.setOnClickListener {
            dismissDialog()
            binding.closeButton.isEnabled = false
        }

        binding.optOutButton.setOnClickListener {
            customerAgreements?.let { agreements ->
                binding.progressView.isVisible = true
                // Disabling the button while the request runs stops a second submission.
                binding.optOutButton.isEnabled = false
                getAuthManager().setUserAgreement(
                    scope = lifecycleScope,
                    customerAgreements = agreements.copy(marketingInfo = false)
                ) { result ->
                    if (!result.isSuccessful) {
                        result.showErrorDialogIfPresent(lifecycleScope, requireContext()) {
                            dismissDialog()
                        }
                    } else {
                        dismissDialog()
                    }
                }
            }
        }
    }

    /**
     * Both buttons are disabled as the dialog closes, so a late click cannot start another close
     * or request.
     */
    private fun dismissDialog() {
        closeDialog()
        disableButtons()
    }

    private fun disableButtons() {
        binding.closeButton.isEnabled = false
        binding.optOutButton.isEnabled = false
    }
}
