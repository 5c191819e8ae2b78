/*
 * Holds the navigation arguments of the filters screen and rebuilds them from a Bundle through
 * fromBundle. All four keys must be present in the bundle or an IllegalArgumentException is
 * thrown. originalQuery, categoryCode and sortType may still map to null, while facets may not.
 * The facets value is read as a Parcelable array and copied element by element into a typed Array
 * of Facet, and hashCode takes that array in by its contents.
 */
package telrirel.com.beautycard.main.productlist.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Facet
import java.io.Serializable

/**
 * Navigation arguments class for [FiltersFragment].
 *
 * @param originalQuery query string
 * @param categoryCode category code
 * @param facets packed collection (Array) of [Facet]s
 * @param sortType packed current [SortType] selected
 */
data class FiltersFragmentArgs(
  val originalQuery: String?,

  val categoryCode: String?,

  val facets: Array<Facet>,

  val sortType: SortType?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
      // The class loader is set before any read so that the parcelled Facet and SortType objects
      // can be rebuilt from this app's classes.
      bundle.classLoader = FiltersFragmentArgs::class.java.classLoader
      val __originalQuery : String?
      if (bundle.containsKey("originalQuery")) {
        __originalQuery = bundle.getString("originalQuery")
      } else {
        throw IllegalArgumentException("Required argument \"originalQuery\" is missing and does not have an android:defaultValue")
      }
      val __categoryCode : String?
      if (bundle.containsKey("categoryCode")) {
        __categoryCode = bundle.getString("categoryCode")
      } else {
        throw IllegalArgumentException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue")
      }
      val __facets : Array<Facet>?
      if (bundle.containsKey("facets")) {
        // Each element of the Parcelable array is cast to Facet, so an element of any other type
        // throws ClassCastException while the array is copied.
        __facets = bundle.getParcelableArray("facets")?.let { array ->
          Array(array.size) { index -> array[index] as Facet }
        }
      } else {
        throw IllegalArgumentException("Required argument \"facets\" is missing and does not have an android:defaultValue")
      }
      // Unlike the string arguments, a facets key that is present but null is rejected.
      if (__facets == null) {
        throw IllegalArgumentException("Argument \"facets\" is marked as non-null but was passed a null value.")
      }
      val __sortType : SortType?
      if (bundle.containsKey("sortType")) {
        // The untyped bundle.get is only used when SortType is Parcelable or Serializable.
        // Otherwise reading stops with UnsupportedOperationException, even though the key is
        // present.
        if (Parcelable::class.java.isAssignableFrom(SortType::class.java) ||
            Serializable::class.java.isAssignableFrom(SortType::class.java)) {
          __sortType = bundle.get("sortType") as SortType?
        } else {
          throw UnsupportedOperationException(SortType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortType\" is missing and does not have an android:defaultValue")
      }
      return FiltersFragmentArgs(__originalQuery, __categoryCode, __facets, __sortType)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FiltersFragmentArgs

    if (originalQuery != other.originalQuery) return false
    if (categoryCode != other.categoryCode) return false
    if (facets != other.facets) return false
    if (sortType != other.sortType) return false

    return true
  }

  override fun hashCode(): Int {
    // The fields are combined with the usual multiplier of 31. A null field hashes as 0 through
    // Kotlin's nullable hashCode, and facets adds a hash of its elements, so arrays holding equal
    // facets in the same order give the same value.
    var result = originalQuery.hashCode()
    result = 31 * result + categoryCode.hashCode()
    result = 31 * result + facets.contentHashCode()
    result = 31 * result + sortType.hashCode()
    return result
  }
}
