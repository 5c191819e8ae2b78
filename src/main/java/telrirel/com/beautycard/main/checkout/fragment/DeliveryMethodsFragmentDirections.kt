/*
 * Defines the two navigation actions out of the delivery methods screen: one to the checkout
 * stores list and one to the store availability screen. Each passes the chosen DeliveryMode under
 * the key deliveryMode, which CheckoutStoresFragmentArgs and StoreAvailabilityRTSFragmentArgs read
 * back. The two Bundles are built the same way and differ only in actionId.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import java.io.Serializable
import telrirel.com.beautycard.R

class DeliveryMethodsFragmentDirections {

    
    
    data class ActionDeliveryMethodsFragmentToCheckoutStoresFragment(
        val deliveryMode: DeliveryMode? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryMethodsFragment_to_checkoutStoresFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null deliveryMode is still stored under the key. The reading side therefore
                // takes its present-key branch and gets null from the cast, not from its
                // absent-key default.
                if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putParcelable("deliveryMode", deliveryMode as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putSerializable("deliveryMode", deliveryMode as Serializable?)
                }
                return result
            }
    }
    
    
    data class ActionDeliveryMethodsFragmentToStoreAvailabilityRTSFragment(
        val deliveryMode: DeliveryMode? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryMethodsFragment_to_storeAvailabilityRTSFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same packing as the stores action, so the store availability screen receives an
                // identical deliveryMode entry.
                if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putParcelable("deliveryMode", deliveryMode as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putSerializable("deliveryMode", deliveryMode as Serializable?)
                }
                return result
            }
    }

    companion object {

        /**
         * Unlike the data class constructors, these factories have no default for deliveryMode, so
         * each caller must state it.
         */
        fun actionToCheckoutStoresFragment(
            deliveryMode: DeliveryMode?
        ): NavDirections = ActionDeliveryMethodsFragmentToCheckoutStoresFragment(deliveryMode)
        
        fun actionToStoreAvailabilityRTSFragment(
            deliveryMode: DeliveryMode?
        ): NavDirections = ActionDeliveryMethodsFragmentToStoreAvailabilityRTSFragment(deliveryMode)
    }
}
