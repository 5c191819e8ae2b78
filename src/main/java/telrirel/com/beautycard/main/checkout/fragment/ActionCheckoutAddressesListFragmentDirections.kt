/*
 * Builds the navigation action from the checkout address list to the address detail screen and
 * packs its five arguments into a Bundle. Callers get it from the companion factory as a
 * NavDirections, and the Navigation component reads its actionId and arguments when navigating.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.address.Address
import java.io.Serializable
import telrirel.com.beautycard.R

class ActionCheckoutAddressesListFragmentDirections {

    
    
    data class ActionCheckoutAddressesListFragmentToAddressDetailFragment(
        val title: String = "",
        val isCheckout: Boolean = false,
        val isShippingAddress: Boolean = false,
        val address: Address? = null,
        val isMarketplace: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_checkoutAddressesListFragment_to_addressDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                result.putBoolean("isCheckout", isCheckout)
                result.putBoolean("isShippingAddress", isShippingAddress)
                // The check runs on the Address class, not on the value. If Address is Parcelable
                // or Serializable, a null address is still stored under the key. If it is neither,
                // the address key is left out entirely and no error is raised.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", address as Serializable?)
                }
                result.putBoolean("isMarketplace", isMarketplace)
                return result
            }
    }

    companion object {

        /**
         * Every parameter has a default, so calling this with no arguments gives an empty title, a
         * null address and all three flags false.
         */
        fun actionToAddressDetailFragment(
            title: String = "",
            isCheckout: Boolean = false,
            isShippingAddress: Boolean = false,
            address: Address? = null,
            isMarketplace: Boolean = false
        ): NavDirections = ActionCheckoutAddressesListFragmentToAddressDetailFragment(title, isCheckout,
                isShippingAddress, address, isMarketplace)
    }
}
