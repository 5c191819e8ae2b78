/*
 * Builds the NavDirections for leaving the splash screen. The welcome action packs its three
 * arguments into a new Bundle each time they are read, and onboarding carries no arguments. The
 * default route is delegated to GlobalDirections, and the action IDs come from ViewIds rather than
 * this module's R.
 */
package telrirel.com.beautycard.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.resources.GlobalDirections
import telrirel.com.resources.ViewIds

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToNavWelcome(
    public val closeOnCompletion: Boolean,
    public val defaultRoot: Int,
    public val openMainNav: Boolean
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_splashFragment_to_nav_welcome

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match the argument names the welcome graph reads; the order of the puts
        // does not matter.
        result.putInt("defaultRoot", this.defaultRoot)
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putBoolean("openMainNav", this.openMainNav)
        return result
      }
  }

  public companion object {
    public fun actionToDefault(): NavDirections = GlobalDirections.actionToDefault()

    public fun actionToNavWelcome(
      closeOnCompletion: Boolean,
      defaultRoot: Int,
      openMainNav: Boolean
    ): NavDirections = ActionSplashFragmentToNavWelcome(closeOnCompletion, defaultRoot, openMainNav)

    public fun actionToOnboarding(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_splashFragment_to_onboardingFragment)
  }
}
