/*
 * Holds the arguments for the address detail screen and rebuilds them from a navigation Bundle.
 * Each key is read only when present, so a missing key gets the constructor default: false, an
 * empty title or a null address.
 */
package telrirel.com.beautycard.main.more.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.address.Address
import java.io.Serializable

data class AddressDetailFragmentArgs(
    val isCheckout: Boolean = false,
    val title: String = "",
    val isShippingAddress: Boolean = false,
    val address: Address? = null,
    val isMarketplace: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressDetailFragmentArgs {
            // The class loader is set so that the Address value can be unmarshalled from the
            // Bundle.
            bundle.classLoader = AddressDetailFragmentArgs::class.java.classLoader
            val isCheckout =
                if (bundle.containsKey("isCheckout")) bundle.getBoolean("isCheckout") else false
            // If the title key is present but holds null, this throws instead of falling back to
            // the empty default.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else ""
            val isShippingAddress =
                if (bundle.containsKey("isShippingAddress")) bundle.getBoolean("isShippingAddress") else false
            val isMarketplace =
                if (bundle.containsKey("isMarketplace")) bundle.getBoolean("isMarketplace") else false
            if (bundle.containsKey("address")) {
                // The empty branch lets Address through when it implements Parcelable or
                // Serializable; otherwise reading the argument throws.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java.isAssignableFrom(
                        Address::class.java
                    )
                ) {}
                else throw UnsupportedOperationException(
                    Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                // A present key holding null yields a null address.
                val address = bundle.get("address") as Address?
                return AddressDetailFragmentArgs(isCheckout, title, isShippingAddress, address, isMarketplace)
            } else return AddressDetailFragmentArgs(isCheckout, title, isShippingAddress, null, isMarketplace)

        }
    }
}
