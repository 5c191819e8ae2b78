/*
 * Reads the category detail screen's single argument back out of a navigation Bundle. fromBundle
 * requires a non-null value under the key "category" and throws IllegalArgumentException when the
 * key is absent or holds null.
 */
package telrirel.com.beautycard.main.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.navigation.NavigationCategoryHierarchy
import java.io.Serializable

/**
 * Arguments of the category detail screen, written by ShopTabDirections under the key "category".
 */
data class CategoryDetailFragmentArgs(
  val category: NavigationCategoryHierarchy
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryDetailFragmentArgs {
      // Sets the class loader so the Parcelable or Serializable category stored in the bundle can
      // be unmarshalled as its own class.
      bundle.classLoader = CategoryDetailFragmentArgs::class.java.classLoader
      val __category : NavigationCategoryHierarchy?
      if (bundle.containsKey("category")) {
        // The type is checked against Parcelable and Serializable, the forms a Bundle can hold; a
        // type that is neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NavigationCategoryHierarchy::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationCategoryHierarchy::class.java)) {
          __category = bundle.get("category") as NavigationCategoryHierarchy?
        } else {
          throw UnsupportedOperationException(NavigationCategoryHierarchy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return CategoryDetailFragmentArgs(__category)
    }
  }
}
