/*
 * Reads the checkout stores screen's single optional DeliveryMode argument from a Bundle. An
 * absent deliveryMode key gives null; otherwise the value stored under the key is cast to
 * DeliveryMode.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import java.io.Serializable

data class CheckoutStoresFragmentArgs(
    val deliveryMode: DeliveryMode? = null
) : NavArgs {
    companion object {
        @JvmStatic


        fun fromBundle(bundle: Bundle): CheckoutStoresFragmentArgs {
            // The class loader is set first so that a parcelled DeliveryMode can be rebuilt with
            // this app's classes when get unparcels it.
            bundle.classLoader = CheckoutStoresFragmentArgs::class.java.classLoader
            return CheckoutStoresFragmentArgs(
                deliveryMode = if (bundle.containsKey("deliveryMode")) {
                    // This tests the class, not the stored value, so for a present key it either
                    // always passes or always throws. A stored value of another type would instead
                    // fail the cast with ClassCastException.
                    if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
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
