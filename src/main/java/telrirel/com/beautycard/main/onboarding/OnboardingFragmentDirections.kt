/*
 * Packages the navigation from the onboarding screen to the welcome graph as a NavDirections
 * object that carries three values in a Bundle, and offers factory functions that return this
 * action or hand the default action off to GlobalDirections.
 */
package telrirel.com.beautycard.main.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.resources.GlobalDirections
import telrirel.com.resources.ViewIds

class OnboardingFragmentDirections {
    data class ActionOnboardingFragmentToNavWelcome(
        val closeOnCompletion: Boolean,
        val defaultRoot: Int,
        val openMainNav: Boolean,
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_onboardingFragment_to_nav_welcome

        /**
         * A new Bundle is built on each read, and the destination can find each value only under
         * the same key string used here.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("defaultRoot", this.defaultRoot)
                result.putBoolean("closeOnCompletion", this.closeOnCompletion)
                result.putBoolean("openMainNav", this.openMainNav)
                return result
            }
    }

    companion object {
        public fun actionOnboardingFragmentToNavWelcome(
            closeOnCompletion: Boolean,
            defaultRoot: Int,
            openMainNav: Boolean,
        ): NavDirections = ActionOnboardingFragmentToNavWelcome(closeOnCompletion, defaultRoot,
                openMainNav)

        public fun actionDefault(): NavDirections =
                GlobalDirections.actionToDefault()
    }
}
