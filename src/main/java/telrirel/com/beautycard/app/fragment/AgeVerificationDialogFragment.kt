/*
 * A dialog that shows one age-restriction message, chosen by its Status, and gives the OK button a
 * matching action. USER_CHECK runs a date-of-birth check through the auth manager; on a mismatch
 * it switches the dialog to CART_INVALID with a new message. CART_INVALID and CART_BLOCKED then
 * adjust the cart, and on success mark checkout as age verified. Callers should open it through
 * show(), which sets status and the callbacks before the view is bound, since bindContentView
 * reads the lateinit status.
 */
package telrirel.com.beautycard.app.fragment

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.user.AgeVerificationResponse
import com.gartetra.widget.AlertDialogFragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getAdjustmentCode
import telrirel.com.beautycard.databinding.ProgressDialogBinding
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCheckoutManager
import telrirel.com.beautycard.utils.ViewVisibilityUtils

class AgeVerificationDialogFragment : AlertDialogFragment(R.layout.fragment_age_verification_dialog) {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            newStatus: Status,
            onSuccess: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
        ) {
            // The fields are set inside apply, before show(), so status is initialised by the time
            // bindContentView reads it.
            val fragment = AgeVerificationDialogFragment().apply {
                status = newStatus
                this.onSuccess = onSuccess
                this.onDismiss = onDismiss
            }
            fragment.show(fragmentManager, null)
        }
    }

    /**
     * Each value picks both the message text and what OK does; BLOCKED, CART_BLOCKED and
     * CART_ERROR also hide the cancel button.
     */
    enum class Status {
        ADD_PRODUCT_AGE_VERIFICATION,
        BLOCKED,
        CART_BLOCKED,
        CART_INVALID,
        CART_ERROR,
        USER_CHECK,
    }

    lateinit var binding: ProgressDialogBinding
    lateinit var status: Status
    var onSuccess: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun bindContentView(view: View) {
        // Binding is assigned first because getMessageResId hides cancelButton through it.
        binding = ProgressDialogBinding.bind(view)
        binding.cancelButton.setOnClickListener {
            closeDialog()
        }
        // Besides the text, getMessageResId may hide cancelButton and, for CART_BLOCKED, make the
        // dialog non-dismissible.
        binding.messageText.setText(getString(getMessageResId(status)))
        binding.okButton.setOnClickListener {
            // CART_ERROR reaches the else branch, so OK runs no action for it.
            when (status) {
                Status.USER_CHECK -> {
                    startUserCheck()
                }
                Status.CART_INVALID,
                Status.CART_BLOCKED
                -> {
                    callAdjust()
                }
                Status.BLOCKED -> closeDialog()
                Status.ADD_PRODUCT_AGE_VERIFICATION -> {
                    closeDialog {
                        onSuccess?.invoke()
                    }
                }
                else -> Unit
            }
        }

        getAuthManager().getUser(lifecycleScope)
    }

    @StringRes
    private fun getMessageResId(status: Status): Int {
        return when(status) {
            Status.CART_BLOCKED -> {
                dismissible = false
                ViewVisibilityUtils.setVisibilityOrGone(binding.cancelButton, visible = false)
                R.string.AgeRestrictedCartBlockedAlertMessage
            }
            Status.BLOCKED -> {
                ViewVisibilityUtils.setVisibilityOrGone(binding.cancelButton, visible = false)
                R.string.AgeRestrictedBlockedAlertMessage
            }
            Status.CART_ERROR -> {
                ViewVisibilityUtils.setVisibilityOrGone(binding.cancelButton, visible = false)
                R.string.AgeRestrictedErrorAlertMessage
            }
            Status.CART_INVALID -> R.string.AgeRestrictedMismatchAlertMessage
            Status.USER_CHECK -> R.string.AgeRestrictedTocAlertMessage
            Status.ADD_PRODUCT_AGE_VERIFICATION -> R.string.AgeRestrictedWarningAlertMessage
        }
    }

    /**
     * Shows loading and asks the cart manager to adjust with the "AGE_RESTRICTED" code. Any error
     * dialog closes this one when it finishes. A successful result marks checkout as age verified
     * and closes, passing onDismiss as the close callback.
     */
    private fun callAdjust() {
        setLoading(true)
        getCartManager().adjustCart(getAdjustmentCode("AGE_RESTRICTED")) {
            setLoading(false)
            it.showErrorDialogIfPresent(lifecycleScope, requireContext()) {
                closeDialog()
            }
            if (it.isSuccessful) {
                getCheckoutManager().setAgeVerified(true)
                closeDialog(onDismiss)
            }
        }
    }

    /**
     * Swaps the buttons for the progress group and blocks dismissal while a request runs.
     */
    private fun setLoading(isLoading: Boolean) {
        ViewVisibilityUtils.setVisibilityOrGone(binding.progressGroup, isLoading)
        dismissible = !isLoading
        ViewVisibilityUtils.setVisibilityOrGone(binding.okButton, !isLoading)
        ViewVisibilityUtils.setVisibilityOrGone(binding.cancelButton, !isLoading)
    }

    /**
     * A SUCCESS result calls onSuccess and returns without closing the dialog or changing the
     * message.
     */
    private fun startUserCheck() {
        setLoading(true)
        getAuthManager().verifyDateOfBirth(lifecycleScope) {
            setLoading(false)

            // A null body or an unlisted result gives CART_ERROR. For example, MISMATCH gives
            // CART_INVALID, so the mismatch text appears and the next OK press calls callAdjust.
            status = when(it.body?.result) {
                AgeVerificationResponse.Status.SUCCESS -> {
                    onSuccess?.invoke()
                    return@verifyDateOfBirth
                }
                AgeVerificationResponse.Status.MISMATCH,
                AgeVerificationResponse.Status.INVALID
                -> {
                    Status.CART_INVALID
                }
                else -> {
                    Status.CART_ERROR
                }
            }
            // Rerunning getMessageResId also hides cancelButton when the new status is CART_ERROR.
            binding.messageText.setText(getString(getMessageResId(status)))
        }
    }
}
