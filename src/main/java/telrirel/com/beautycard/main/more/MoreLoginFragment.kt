/*
 * A login-tab screen reached from the More section. Its primary click opens registration and its
 * secondary click opens login; both ask the flow to close on completion and pass moreFragment as
 * the default root.
 */
package telrirel.com.beautycard.main.more

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.LoginTabFragment
import telrirel.com.beautycard.utils.navigateSafely

class MoreLoginFragment : LoginTabFragment() {


    override fun handlePrimaryClick() {
        navigateSafely(
            MoreLoginFragmentDirections.registrationAction(
                closeOnCompletion = true,
                defaultRoot = R.id.moreFragment
            )
        )
    }

    override fun handleSecondaryClick() {
        navigateSafely(
            MoreLoginFragmentDirections.loginAction(
                closeOnCompletion = true,
                defaultRoot = R.id.moreFragment
            )
        )
    }

    /**
     * The empty-state image is handed to the LoginTabFragment base through this override.
     */
    override val imageResId = R.drawable.account_empty_state
}
