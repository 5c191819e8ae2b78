/*
 * Defines the single navigation action from the items availability dialog to the delivery methods
 * screen. Only the isMarketplace flag is passed along.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class ItemsAvailabilityDialogFragmentDirections {

    
    
    data class ActionItemsAvailabilityDialogFragmentToDeliveryMethodsFragment(
        val isMarketplace: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_itemsAvailabilityDialogFragment_to_deliveryMethodsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written under isMarketplace, the key
                // DeliveryMethodsFragmentArgs.fromBundle reads. The receiver therefore never uses
                // its absent-key default.
                result.putBoolean("isMarketplace", isMarketplace)
                return result
            }
    }

    companion object {

        fun actionToDeliveryMethodsFragment(
            isMarketplace: Boolean = false
        ): NavDirections = ActionItemsAvailabilityDialogFragmentToDeliveryMethodsFragment(isMarketplace)
    }
}
