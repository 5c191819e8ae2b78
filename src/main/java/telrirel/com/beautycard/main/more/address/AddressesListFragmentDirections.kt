/*
 * Builds the navigation step from the address list to the address detail screen and turns its four
 * arguments into a Bundle under fixed string keys. The companion factory fills in defaults and
 * creates the data class. The navigation framework then reads actionId and arguments from that
 * object.
 */
package telrirel.com.beautycard.main.more.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.address.Address
import java.io.Serializable
import telrirel.com.beautycard.R

class AddressesListFragmentDirections {
    data class ActionAddressesListFragmentToAddressDetailFragment(
            val title: String = "",
            val isShippingAddress: Boolean = false,
            val address: Address? = null,
            val isCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_addressesListFragment_to_addressDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putBoolean("isShippingAddress", this.isShippingAddress)
            // The branch is chosen at runtime from Address's type. If Address is neither
            // Parcelable nor Serializable, the address is left out of the bundle. A null address
            // is stored as null under whichever branch applies.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                result.putParcelable("address", this.address)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                result.putSerializable("address", this.address as Serializable?)
            }
            result.putBoolean("isCheckout", this.isCheckout)
            return result
        }
    }
    companion object {
        /**
         * Each parameter has a default, so a call with no arguments gives an empty title, false
         * flags and no address.
         */
        fun toAddressDetail(
                title: String = "",
                isShippingAddress: Boolean = false,
                address: Address? = null,
                isCheckout: Boolean = false
        ): NavDirections =
                ActionAddressesListFragmentToAddressDetailFragment(title, isShippingAddress,
                        address, isCheckout)
    }
}
