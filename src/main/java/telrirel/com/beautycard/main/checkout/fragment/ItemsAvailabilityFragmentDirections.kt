/*
 * Defines the action from the items availability screen to the delivery methods screen, carrying
 * the isMarketplace flag. Its Bundle is identical to the dialog's version; only the actionId
 * differs.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class ItemsAvailabilityFragmentDirections {

    
    
    data class ActionItemsAvailabilityFragmentToDeliveryMethodsFragment(
        val isMarketplace: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_itemsAvailabilityFragment_to_deliveryMethodsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isMarketplace is stored on every call, so DeliveryMethodsFragmentArgs always
                // finds the key present.
                result.putBoolean("isMarketplace", isMarketplace)
                return result
            }
    }

    companion object {

        fun actionToDeliveryMethodsFragment(
            isMarketplace: Boolean = false
        ): NavDirections = ActionItemsAvailabilityFragmentToDeliveryMethodsFragment(isMarketplace)
    }
}
