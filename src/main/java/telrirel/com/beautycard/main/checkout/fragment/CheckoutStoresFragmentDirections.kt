/*
 * Defines the two navigation actions out of the checkout stores screen. One goes to a store filter
 * screen with an optional DeliveryMode; the other goes to a store detail screen with a required
 * StoreStock. Each arguments getter builds a new Bundle on every read and picks putParcelable or
 * putSerializable by checking the argument's class. Callers create the actions through the
 * companion factories.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import java.io.Serializable
import telrirel.com.beautycard.R

class CheckoutStoresFragmentDirections {

    
    
    data class ActionCheckoutStoresFragmentToFilterStoreFragment2(
        val deliveryMode: DeliveryMode? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_checkoutStoresFragment_to_filterStoreFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that implements both is parcelled. If
                // DeliveryMode is neither Parcelable nor Serializable, the Bundle comes back with
                // no deliveryMode key.
                if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putParcelable("deliveryMode", deliveryMode as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                    result.putSerializable("deliveryMode", deliveryMode as Serializable?)
                }
                return result
            }
    }
    
    
    data class ActionCheckoutStoresFragmentToStoreDetailFragment2(
        val storeDetail: StoreStock
    ) : NavDirections {
        override val actionId: Int = R.id.action_checkoutStoresFragment_to_storeDetailFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(StoreStock::class.java)) {
                    // storeDetail is non-null, so it is cast to the non-nullable interface and the
                    // key always holds a value.
                    result.putParcelable("storeDetail", this.storeDetail as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StoreStock::class.java)) {
                    result.putSerializable("storeDetail", this.storeDetail as Serializable)
                } else {
                    throw UnsupportedOperationException(StoreStock::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        /**
         * The factory gives deliveryMode no default, although the data class does, so callers must
         * pass it explicitly even when it is null.
         */
        fun actionToFilterStoreFragment2(
            deliveryMode: DeliveryMode?
        ): NavDirections = ActionCheckoutStoresFragmentToFilterStoreFragment2(deliveryMode)
        
        fun actionToStoreDetailFragment2(
            storeDetail: StoreStock
        ): NavDirections = ActionCheckoutStoresFragmentToStoreDetailFragment2(storeDetail)
    }
}
