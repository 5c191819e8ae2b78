/*
 * Builds the argument-free navigation actions that leave the checkout interstitial screen, one
 * going to the standard checkout fragment and one to the Pmed checkout fragment.
 */
package telrirel.com.beautycard.main.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class CheckoutInterstitialDirections private constructor() {
  companion object {
    public fun toCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutInterstitialFragment_to_checkoutFragment)

    public fun toPmedCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutInterstitialFragment_to_PmedCheckoutFragment)
  }
}
