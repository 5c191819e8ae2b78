/*
 * Holds the four arguments of the power reviews screen. fromBundle reads them from a navigation
 * Bundle: it fills in a default only for title and throws for any other missing or null value.
 * Equality and hashing cover all four fields, and title is the only field that may be null.
 */
package telrirel.com.beautycard.main.product.powerreviews

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments passed to the power reviews screen. A missing title is read as an empty string.
 */
class PowerReviewsFragmentArgs(
  public val productCode: String,
  public val thumbnailUrl: String,
  public val productName: String,
  public val title: String?
) : NavArgs {
  /**
   * Compares all four fields; two null titles count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PowerReviewsFragmentArgs) return false

    if (productCode != other.productCode) return false
    if (thumbnailUrl != other.thumbnailUrl) return false
    if (productName != other.productName) return false
    if (title != other.title) return false

    return true
  }

  /**
   * Combines the field hashes with the usual factor of 31, and a null title adds 0. For example,
   * with every string hash 0 and title null, the result is 0.
   */
  public override fun hashCode(): Int {
    var result = productCode.hashCode()
    result = 31 * result + thumbnailUrl.hashCode()
    result = 31 * result + productName.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "PowerReviewsFragmentArgs(productCode=$productCode, thumbnailUrl=$thumbnailUrl, productName=$productName, title=$title)"
  }

  public companion object PowerReviewsFragmentArgsFactory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PowerReviewsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(PowerReviewsFragmentArgs::class.java.classLoader)
      val __productCode : String?
      val __thumbnailUrl : String?
      val __productName : String?
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = ""
      }
      // The required keys are checked in the order productCode, thumbnailUrl, productName. The
      // first failing key throws, so a bundle lacking both productCode and thumbnailUrl reports
      // only productCode. For each key, absence and a null value give different messages.
      if (bundle.containsKey("productCode")) {
        __productCode = bundle.getString("productCode")
        if (__productCode == null) {
          throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("thumbnailUrl")) {
        __thumbnailUrl = bundle.getString("thumbnailUrl")
        if (__thumbnailUrl == null) {
          throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      // The values are passed in constructor order, which differs from the order they were read.
      return PowerReviewsFragmentArgs(__productCode, __thumbnailUrl, __productName, __title)
    }
  }
}
