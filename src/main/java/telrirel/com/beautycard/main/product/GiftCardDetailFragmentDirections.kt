/*
 * Supplies the one navigation action from the gift card detail screen to the cart destination. The
 * private constructor means it is reached only through its companion.
 */
package telrirel.com.beautycard.main.product

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import telrirel.com.beautycard.R

class GiftCardDetailFragmentDirections private constructor() {
    companion object GiftCardDetailFragmentDirectionsCompanion {
        @JvmStatic
        fun actionGiftCardDetailFragmentToMenuCart(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_giftCardDetailFragment_to_menu_cart)
        }
    }
}
