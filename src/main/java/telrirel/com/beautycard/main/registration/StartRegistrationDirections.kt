/*
 * Builds the three navigation actions out of the registration start screen. They go to the
 * registration step with its completion flag and root destination, straight to the completed
 * screen, or to the loyalty card barcode scanner.
 */
package telrirel.com.beautycard.main.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.resources.ViewIds

class StartRegistrationDirections private constructor() {
  private data class ActionStartRegistrationToRegistrationStepFragment(
    val closeOnCompletion: Boolean,
    val defaultRoot: Int
  ) : NavDirections {
        override val actionId: Int = ViewIds.action_startRegistration_to_registrationStepFragment

    /**
     * Uses the same keys that RegistrationStepFragmentArgs.fromBundle reads, so a bundle built
     * here always holds the required closeOnCompletion flag.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("defaultRoot", this.defaultRoot)
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        return result
      }
  }

  companion object {
        /**
         * Unlike the login action, this one takes both arguments from the caller and has no
         * default root.
         */
        fun actionToRegistrationStepFragment(closeOnCompletion: Boolean, defaultRoot: Int):
        NavDirections = ActionStartRegistrationToRegistrationStepFragment(closeOnCompletion,
        defaultRoot)

    fun actionToRegistrationCompletedFragment(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_startRegistration_to_registrationCompletedFragment)

    /**
     * Actions without arguments use ActionOnlyNavDirections, whose arguments bundle is empty.
     */
    fun actionToLoyaltyCardBarCodeScanner(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_startRegistration_to_loyaltyCardBarCodeScanner)
  }
}
