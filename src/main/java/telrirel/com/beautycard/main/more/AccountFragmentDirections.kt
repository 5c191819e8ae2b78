/*
 * Provides one factory per account sub-screen, each wrapping a fixed action id in an
 * ActionOnlyNavDirections that carries no arguments. AccountFragment passes these to
 * navigateSafely when a menu entry is tapped, so adding a destination means adding both an action
 * id and a factory here.
 */
package telrirel.com.beautycard.main.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    fun toAccountDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_accountDetailFragment)

    fun toAddressesList(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_addressesListFragment)

    fun toChangeLoginCredentials(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_changeLoginCredentialsFragment)

    fun toDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_deleteAccountFragment)

    fun toOrderHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_orderHistoryFragment)

    fun toPrivacyPreferences(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_privacyPreferencesFragment)

    fun toSavedCards(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_savedCardFragment)
  }
}
