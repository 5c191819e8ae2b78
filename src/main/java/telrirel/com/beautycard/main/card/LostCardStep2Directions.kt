/*
 * Supplies the two actions out of the second lost-card step, one to a further step-two fragment
 * and one to the loyalty card bar code scanner, neither carrying arguments.
 */
package telrirel.com.beautycard.main.card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class LostCardStep2Directions private constructor() {
  companion object {
    @JvmStatic
    public fun toLostCardStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lostCardStep2_to_lostCardStep2Fragment)

    @JvmStatic
    public fun toLoyaltyCardBarCodeScanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lostCardStep2_to_loyaltyCardBarCodeScanner)
  }
}
