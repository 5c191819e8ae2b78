/*
 * Builds a NavDirections object for each navigation action that leaves the checkout screen,
 * pairing a navigation resource action id with a Bundle of arguments. Callers use the companion
 * factory functions, which wrap their values in one of the nested data classes or, for actions
 * with no arguments, in ActionOnlyNavDirections. The navigation component later reads actionId and
 * arguments to move to the target and hand it the Bundle. For this reason the Bundle keys written
 * here must stay identical to the argument names each destination reads.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import java.io.Serializable
import telrirel.com.beautycard.R

/**
 * The private constructor means no instance of the outer class can be made, so only the nested
 * classes and companion functions are usable.
 */
class CheckoutFragmentDirections private constructor() {
  data class ActionCheckoutFragmentToDeliveryMethodsFragment(
    val isMarketplace: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_deliveryMethodsFragment

    /**
     * A new Bundle is built on each read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isMarketplace", this.isMarketplace)
        return result
      }
  }

  data class ActionCheckoutFragmentToCheckoutAddressesListFragment(
    val title: String = "",
    val isShippingAddress: Boolean = false,
    val isMarketplace: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_checkoutAddressesListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // title is a non-null String, so this key always holds a String, which is an empty string
        // by default.
        result.putString("title", this.title)
        result.putBoolean("isShippingAddress", this.isShippingAddress)
        result.putBoolean("isMarketplace", this.isMarketplace)
        return result
      }
  }

  data class ActionCheckoutFragmentToAddressDetailFragment(
    val isCheckout: Boolean = false,
    val title: String = "",
    val isShippingAddress: Boolean = false,
    val address: Address? = null,
    val isMarketplace: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_addressDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCheckout", this.isCheckout)
        result.putString("title", this.title)
        result.putBoolean("isShippingAddress", this.isShippingAddress)
        // Address's type is checked at runtime to choose putParcelable or putSerializable, and a
        // null address is stored as null under the key. If the type is neither, no address key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        result.putBoolean("isMarketplace", this.isMarketplace)
        return result
      }
  }

  data class ActionCheckoutFragmentToCheckoutStoresFragment(
    val deliveryMode: DeliveryMode? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_checkoutStoresFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same runtime check as for address, applied to DeliveryMode. The stores
        // action and the RTS action build identical Bundles and differ only in actionId.
        if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
          result.putParcelable("deliveryMode", this.deliveryMode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
          result.putSerializable("deliveryMode", this.deliveryMode as Serializable?)
        }
        return result
      }
  }

  data class ActionCheckoutFragmentToStoreAvailabilityRTSFragment(
    val deliveryMode: DeliveryMode? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_storeAvailabilityRTSFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
          result.putParcelable("deliveryMode", this.deliveryMode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
          result.putSerializable("deliveryMode", this.deliveryMode as Serializable?)
        }
        return result
      }
  }

  data class ActionCheckoutFragmentToCheckoutStep2PaymentFragment(
    val isPmedCheckout: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_checkoutStep2PaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isPmedCheckout", this.isPmedCheckout)
        return result
      }
  }

  companion object actionFactory {
    fun actionToDeliveryMethods(isMarketplace: Boolean = false): NavDirections =
        ActionCheckoutFragmentToDeliveryMethodsFragment(isMarketplace)

    fun actionToCheckoutAddressesList(
      title: String = "",
      isShippingAddress: Boolean = false,
      isMarketplace: Boolean = false
    ): NavDirections = ActionCheckoutFragmentToCheckoutAddressesListFragment(title,
        isShippingAddress, isMarketplace)

    /**
     * Three Boolean parameters appear in this list, so if the order here and the order in the
     * constructor were swapped, the code would still compile but would send values under the wrong
     * keys.
     */
    fun actionToAddressDetail(
      isCheckout: Boolean = false,
      title: String = "",
      isShippingAddress: Boolean = false,
      address: Address? = null,
      isMarketplace: Boolean = false
    ): NavDirections = ActionCheckoutFragmentToAddressDetailFragment(isCheckout, title,
        isShippingAddress, address, isMarketplace)

    /**
     * Unlike the data class, this function gives deliveryMode no default, so callers must pass a
     * value, though that value may be null.
     */
    fun actionToCheckoutStores(deliveryMode: DeliveryMode?): NavDirections =
        ActionCheckoutFragmentToCheckoutStoresFragment(deliveryMode)

    fun actionToStoreAvailabilityRTS(deliveryMode: DeliveryMode?): NavDirections =
        ActionCheckoutFragmentToStoreAvailabilityRTSFragment(deliveryMode)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    fun actionToItemsAvailabilityDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_itemsAvailabilityDialogFragment)

    fun actionToShowAllSaveForLaterItemsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_showAllSaveForLaterItemsDialogFragment)

    /**
     * The data class defaults isPmedCheckout to false, but this function requires it, and it ends
     * up under the isPmedCheckout key that the payment step's args read.
     */
    fun actionToCheckoutStep2Payment(isPmedCheckout: Boolean): NavDirections =
        ActionCheckoutFragmentToCheckoutStep2PaymentFragment(isPmedCheckout)

    fun actionToMarketplaceAvailability(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_marketplaceAvailabilityFragment)
  }

}
