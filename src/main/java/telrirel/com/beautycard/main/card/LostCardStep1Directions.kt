/*
 * Supplies the one action from the first lost-card step to the second, with no arguments attached.
 */
package telrirel.com.beautycard.main.card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class LostCardStep1Directions private constructor() {
  companion object {
    @JvmStatic
    public fun toLostCardStep2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lostCardStep1_to_lostCardStep2)
  }
}
