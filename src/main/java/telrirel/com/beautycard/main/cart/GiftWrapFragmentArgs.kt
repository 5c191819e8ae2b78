/*
 * Holds the single navigation argument, the order entry, and rebuilds it from a Bundle. fromBundle
 * requires the key to be present and its value non-null, and throws IllegalArgumentException
 * otherwise.
 */
package telrirel.com.beautycard.main.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import java.io.Serializable

data class GiftWrapFragmentArgs(
    val orderEntry: OrderEntry
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftWrapFragmentArgs {
            // The class loader is set so the stored entry can be unmarshalled as this app's type.
            bundle.setClassLoader(GiftWrapFragmentArgs::class.java.classLoader)
            val __orderEntry : OrderEntry?
            if (bundle.containsKey("orderEntry")) {
                // The value is cast only when OrderEntry implements Parcelable or Serializable;
                // otherwise the call throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OrderEntry::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderEntry::class.java)) {
                    __orderEntry = bundle.get("orderEntry") as OrderEntry?
                } else {
                    throw UnsupportedOperationException(OrderEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderEntry == null) {
                    throw IllegalArgumentException("Argument \"orderEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderEntry\" is missing and does not have an android:defaultValue")
            }
            return GiftWrapFragmentArgs(__orderEntry)
        }
    }
}
