/*
 * Login tab for the card section that shows the card empty-state image. Its primary button opens
 * registration and its secondary button opens login.
 */
package telrirel.com.beautycard.main.card

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.LoginTabFragment
import telrirel.com.beautycard.utils.navigateSafely

class CardLoginFragment : LoginTabFragment() {

    private val emptyStateIcon = R.drawable.card_empty_state

    override val imageResId: Int get() = this.emptyStateIcon

    /**
     * Both actions pass true and this fragment's destination id to the next screen.
     */
    override fun handlePrimaryClick() =
        navigateSafely(
            CardLoginDirections.toNavRegistration(true, R.id.cardLoginFragment)
        )

    override fun handleSecondaryClick() =
        navigateSafely(
            CardLoginDirections.toNavLogin(true, R.id.cardLoginFragment)
        )
}
