/*
 * Rebuilds the store availability screen's navigation arguments from a Bundle. fromBundle requires
 * a non-null "product" and throws IllegalArgumentException if it is missing or null.
 * "isFromSaveForLater" is optional and falls back to false.
 */
package telrirel.com.beautycard.main.storeavailability

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable

data class StoreAvailabilityFragmentArgs(
  val product: Product,
  val isFromSaveForLater: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreAvailabilityFragmentArgs {
      // The class loader is set before reading so the stored Product can be unmarshalled with the
      // app's own classes.
      bundle.classLoader = StoreAvailabilityFragmentArgs::class.java.classLoader
      val __product : Product?
      if (bundle.containsKey("product")) {
        // This is a runtime check. If Product implemented neither interface, reading would fail
        // with UnsupportedOperationException instead of a cast error.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __isFromSaveForLater : Boolean
      // A missing key means the caller did not come from save-for-later, so the value defaults to
      // false.
      if (bundle.containsKey("isFromSaveForLater")) {
        __isFromSaveForLater = bundle.getBoolean("isFromSaveForLater")
      } else {
        __isFromSaveForLater = false
      }
      return StoreAvailabilityFragmentArgs(__product , __isFromSaveForLater)
    }
  }
}
