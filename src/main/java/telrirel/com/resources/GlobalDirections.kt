package telrirel.com.resources

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of the starting_nav graph, reachable from every destination in it.
 */
class GlobalDirections private constructor() {
  public companion object {
    /**
     * Opens the main screen. Carries no arguments.
     */
    public fun actionToDefault(): NavDirections = ActionOnlyNavDirections(ViewIds.action_global_main_nav)
  }
}
