/*
 * Builds the navigation actions that leave the registration step. One goes to login and carries
 * the completion flag, the root destination and an optional email; the other goes to the completed
 * screen with no arguments.
 */
package telrirel.com.beautycard.main.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.resources.ViewIds

class RegistrationStepFragmentDirections private constructor() {
  private data class ActionRegistrationStepFragmentToLoginFragment(
    val closeOnCompletion: Boolean,
    val defaultRoot: Int,
    val email: String?
  ) : NavDirections {
        override val actionId: Int = ViewIds.action_registrationStepFragment_to_loginFragment

    /**
     * The bundle is rebuilt on every read. Its keys match the argument names the login destination
     * expects, and a null email is stored as a present key with a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("defaultRoot", this.defaultRoot)
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
        /**
         * Email defaults to an empty string, not null, so callers that omit it still send a
         * non-null value.
         */
        fun actionToLoginFragment(
      closeOnCompletion: Boolean,
      defaultRoot: Int = ViewIds.welcomeFragment,
      email: String? = ""
    ): NavDirections = ActionRegistrationStepFragmentToLoginFragment(closeOnCompletion,
        defaultRoot, email)

    /**
     * No bundle is attached, so the completed screen receives no arguments from this action.
     */
    fun actionToRegistrationCompletedFragment(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_registrationStepFragment_to_registrationCompletedFragment)
  }
}
