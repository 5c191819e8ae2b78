/*
 * Holds the one required storeDetail argument for the store detail screen and rebuilds it from a
 * Bundle. fromBundle checks the key, the type and nullness before constructing the arguments.
 */
package telrirel.com.beautycard.main.more.stores.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import java.io.Serializable

data class StoreDetailFragmentArgs(
  val storeDetail: StoreStock
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreDetailFragmentArgs {
      // Set before reading so the Parcelable or Serializable StoreStock can be unmarshalled with
      // this class's loader.
      bundle.setClassLoader(StoreDetailFragmentArgs::class.java.classLoader)
      val __storeDetail_ : StoreStock?
      if (bundle.containsKey("storeDetail")) {
        // StoreStock must be Parcelable or Serializable; otherwise the read is unsupported.
        if (Parcelable::class.java.isAssignableFrom(StoreStock::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreStock::class.java)) {
          __storeDetail_ = bundle.get("storeDetail") as StoreStock?
        } else {
          throw UnsupportedOperationException(StoreStock::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key or a null value both end in IllegalArgumentException, because the argument
        // has no default.
        if (__storeDetail_ == null) {
          throw IllegalArgumentException("Argument \"storeDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeDetail\" is missing and does not have an android:defaultValue")
      }
      return StoreDetailFragmentArgs(__storeDetail_)
    }
  }
}
