/*
 * Reads the store availability screen's optional DeliveryMode from a Bundle. It follows the same
 * rules as CheckoutStoresFragmentArgs: null when the key is absent, otherwise the stored value
 * cast to DeliveryMode.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import java.io.Serializable

data class StoreAvailabilityRTSFragmentArgs(
    val deliveryMode: DeliveryMode? = null
) : NavArgs {
    companion object {
        @JvmStatic


        fun fromBundle(bundle: Bundle): StoreAvailabilityRTSFragmentArgs {
            bundle.classLoader = StoreAvailabilityRTSFragmentArgs::class.java.classLoader
            return StoreAvailabilityRTSFragmentArgs(
                deliveryMode = if (bundle.containsKey("deliveryMode")) {
                    // The class-level check throws UnsupportedOperationException only when the key
                    // is present and DeliveryMode is neither Parcelable nor Serializable. An
                    // absent key skips it and returns null.
                    if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
                        // When DeliveryMethodsFragmentDirections passes a null deliveryMode, the
                        // key exists with a null value and this cast yields null.
                        bundle.get("deliveryMode") as DeliveryMode?
                    } else {
                        throw UnsupportedOperationException(DeliveryMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
} else {
    null
}
            )
        }
}
 }
