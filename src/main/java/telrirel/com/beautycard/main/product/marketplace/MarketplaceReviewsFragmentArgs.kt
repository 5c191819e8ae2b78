/*
 * Holds the one required argument of the marketplace reviews screen. fromBundle reads and checks
 * "productCode" from a navigation Bundle, and equality, hash and string forms all depend on that
 * single value.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments passed to the marketplace reviews screen.
 *
 * @property productCode String representing the product we want to show reviews for.
 */
class MarketplaceReviewsFragmentArgs(
  public val productCode: String
) : NavArgs {
  /**
   * Two instances are equal exactly when their product codes are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarketplaceReviewsFragmentArgs) return false

    if (productCode != other.productCode) return false

    return true
  }

  /**
   * Hashes only productCode, matching equals.
   */
  public override fun hashCode(): Int {
    var result = productCode.hashCode()
    return result
  }

  public override fun toString(): String {
    return "MarketplaceReviewsFragmentArgs(productCode=$productCode)"
  }

  public companion object MarketplaceReviewsFragmentArgsFactory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceReviewsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(MarketplaceReviewsFragmentArgs::class.java.classLoader)
      val __productCode : String?
      if (bundle.containsKey("productCode")) {
        __productCode = bundle.getString("productCode")
        if (__productCode == null) {
          throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceReviewsFragmentArgs(__productCode)
    }
  }
}
