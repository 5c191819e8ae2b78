/*
 * Shows the account menu built from MenuItems.accountLinks and turns each tapped MenuAccount into
 * a navigation action through navigateSafely and the AccountFragmentDirections factories. The
 * header, card visibility and footer are supplied to the GenericListFragment base through
 * overridden properties, and the footer button starts logout. Logout takes two steps: a
 * confirmation dialog, then logout(), which signs out, clears SDApp's productEntries and shows a
 * closing dialog that pops back to moreFragment. When the view is created, the fragment also
 * requests the user agreement and opens DialogPrivacyPolicyFragment if a privacy update is
 * required.
 */
package telrirel.com.beautycard.main.more

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.main.more.account.DialogPrivacyPolicyFragment
import telrirel.com.beautycard.main.more.model.GenericListFragment
import telrirel.com.beautycard.main.more.model.MenuAccount
import telrirel.com.beautycard.main.more.model.MenuItems
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.showAlertDialog

class AccountFragment : GenericListFragment<MenuAccount>(R.layout.fragment_more) {

    private val navArgs: AccountFragmentArgs by navArgs()

    private val headerImageResId = R.drawable.account_header

    private val showHeader: Boolean = true

    private val logoutTitleResId = R.string.AccountLogout

    /**
     * The footer action only asks for confirmation; nothing is signed out until the positive
     * button of that dialog is pressed.
     */
    private val buttonCallback: () -> Unit = {
        showAlertLogout()
    }

    /**
     * Each entry here is dispatched through onItemAction; configKey is not used by any of the account
     * actions.
     */
    override val items
        get() = MenuItems.accountLinks

    /**
     * Each branch is a parameterless navigation, so the outcome depends only on which MenuAccount
     * value was tapped.
     */
    override fun onItemAction(action: MenuAccount, configKey: SDConfigKey?) {

        when (action) {

            MenuAccount.UPDATE_DETAILS -> {
                navigateSafely(AccountFragmentDirections.toAccountDetail())
            }
            MenuAccount.CHANGE_LOGIN_CREDENTIALS -> {
                navigateSafely(AccountFragmentDirections.toChangeLoginCredentials())
            }
            MenuAccount.PRIVACY_PREFERENCES -> {
                navigateSafely(AccountFragmentDirections.toPrivacyPreferences())
            }
            MenuAccount.ORDER_HISTORY -> {
                navigateSafely(AccountFragmentDirections.toOrderHistory())
            }
            MenuAccount.ADDRESS_BOOK -> navigateSafely(AccountFragmentDirections.toAddressesList())

            MenuAccount.SAVED_PAYMENT_CARDS -> {
                navigateSafely(AccountFragmentDirections.toSavedCards())
            }
            MenuAccount.DELETE_ACCOUNT -> {
                navigateSafely(AccountFragmentDirections.toDeleteAccount())
            }
        }
    }

    // Signs out, clears the cached session data, then returns to the More screen once confirmed
    private fun logout() {
        // Sign-out and clearing the product entries happen before the closing dialog appears, so
        // the session is already gone even if that dialog is dismissed without pressing its
        // button.
        getAuthManager().logout()
        SDApp.instance.productEntries.clear()

        // This dialog offers only a positive button, which pops the back stack to moreFragment
        // without removing moreFragment itself (inclusive is false).
        context.showAlertDialog(
            titleResource = R.string.LogoutDialogTitle,
            messageResource = R.string.LogoutConfirmMessage,
            positiveButtonResource = R.string.LogoutDialogPositiveMessage,
            onPositiveButtonClicked = {
                this.findNavController().popBackStack(R.id.moreFragment, false)
            }
        )
    }

    private fun showAlertLogout() {
        context.showAlertDialog(
            titleResource = R.string.LogoutDialogTitle,
            messageResource = R.string.LogoutDialogMessage,
            positiveButtonResource = R.string.LogoutDialogPositiveMessage,
            negativeButtonResource = R.string.LogoutDialogNegativeMessage,
            onPositiveButtonClicked = {
                logout()
            }
        )
    }

    override val isCardVisible
        get() = showHeader

    override val headerTextRes
        get() =  headerImageResId

    override val footerTextRes: Int?
        get() = logoutTitleResId

    override val footerAction: () -> Unit
        get() = buttonCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The response arrives in a callback tied to this fragment's lifecycleScope, and its body
        // may be null.
        getAuthManager().getUserAgreement(lifecycleScope) { userAgreementResponse ->

            val agreements = userAgreementResponse.body
            // Comparing with true skips the dialog both when the body is null and when
            // privacyUpdateRequired is null or false.
            if(agreements?.privacyUpdateRequired == true) {
                // The fetched agreements are handed to the dialog before it is shown, and the
                // dialog is added to the child fragment manager under this fragment's own tag.
                DialogPrivacyPolicyFragment().apply {
                    customerAgreements = agreements
                }.show(childFragmentManager, tag)
            }
        }
    }
}
