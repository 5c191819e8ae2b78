/*
 * Holds the sort options handed to the sort screen and rebuilds them from a Bundle through
 * fromBundle. The sortTypes key must be present and non-null, or an IllegalArgumentException is
 * thrown.
 */
package telrirel.com.beautycard.main.productlist.sort

import android.os.Bundle
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.SortType

/**
 * Navigation arguments class for [SortFragment].
 *
 * @param sortTypes packed [SortType]s to choose from
 */
data class SortFragmentArgs(
  val sortTypes: Array<SortType>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SortFragmentArgs {
      bundle.classLoader = SortFragmentArgs::class.java.classLoader
      val __sortTypes : Array<SortType>?
      if (bundle.containsKey("sortTypes")) {
        // The Parcelable array is copied into a typed Array of SortType, and an element of any
        // other type throws ClassCastException here.
        __sortTypes = bundle.getParcelableArray("sortTypes")?.let { array ->
          Array(array.size) { index -> array[index] as SortType }
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortTypes\" is missing and does not have an android:defaultValue")
      }
      if (__sortTypes == null) {
        throw IllegalArgumentException("Argument \"sortTypes\" is marked as non-null but was passed a null value.")
      }
      return SortFragmentArgs(__sortTypes)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SortFragmentArgs

    if (sortTypes != other.sortTypes) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is taken from the array contents, so equal sort types in the same order give the
    // same value.
    return sortTypes.contentHashCode()
  }
}
