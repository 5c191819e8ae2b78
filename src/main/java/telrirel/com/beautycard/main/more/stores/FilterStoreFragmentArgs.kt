/*
 * Carries the optional delivery mode given to the filter screen and rebuilds it from a navigation
 * Bundle. Equality, hashing and text form all depend only on that one value.
 */
package telrirel.com.beautycard.main.more.stores

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import java.io.Serializable

class FilterStoreFragmentArgs(
  val deliveryMode: DeliveryMode? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as FilterStoreFragmentArgs

    if (this.deliveryMode != other.deliveryMode) return false

    return true
  }

  override fun hashCode(): Int {
    // A null mode hashes to 0, so two argument sets that both lack a mode are equal and hash
    // alike.
    var result = deliveryMode?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "FilterStoreFragmentArgs(deliveryMode=$deliveryMode)"
  }

  companion object {
    @Suppress("CAST_NEVER_SUCCEEDS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterStoreFragmentArgs {
      // Uses this class's loader so a stored Parcelable or Serializable DeliveryMode can be read
      // back from the Bundle.
      bundle.classLoader = FilterStoreFragmentArgs::class.java.classLoader
      val __deliveryMode : DeliveryMode?
      if (bundle.containsKey("deliveryMode")) {
        // If DeliveryMode is neither Parcelable nor Serializable, reading throws even though the
        // key is present.
        if (Parcelable::class.java.isAssignableFrom(DeliveryMode::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryMode::class.java)) {
          __deliveryMode = bundle.get("deliveryMode") as DeliveryMode?
        } else {
          throw UnsupportedOperationException(DeliveryMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, which makes the filter screen use the store locator manager.
        __deliveryMode = null
      }
      return FilterStoreFragmentArgs(__deliveryMode)
    }
  }
}
