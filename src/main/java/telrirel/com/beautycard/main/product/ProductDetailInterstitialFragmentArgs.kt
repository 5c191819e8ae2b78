/*
 * Rebuilds the three values an interstitial product screen receives from its argument Bundle and
 * compares them as a value. Here index is the required key. A missing productCode becomes an empty
 * string, but a productCode key holding null still throws.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductDetailInterstitialFragmentArgs(
  val index: Long,
  val productCode: String,
  val type: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ProductDetailInterstitialFragmentArgs) return false
    if (this.index != other.index) return false
    if (this.productCode != other.productCode) return false
    if (this.type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashing starts from index and follows declaration order; a null type adds 0.
    var result = index.hashCode()
    result = 31 * result + productCode.hashCode()
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ProductDetailInterstitialFragmentArgs(index=$index, productCode=$productCode, type=$type)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailInterstitialFragmentArgs {
      bundle.setClassLoader(ProductDetailInterstitialFragmentArgs::class.java.classLoader)
      val __productCode : String
      if (bundle.containsKey("productCode")) {
        __productCode = bundle.getString("productCode") ?: 
            throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
      } else {
        // An absent key yields "" rather than an error, so productCode never holds null.
        __productCode = ""
      }
      val __index : Long
      if (bundle.containsKey("index")) {
        __index = bundle.getLong("index")
      } else {
        // index has no fallback. A Bundle without it fails here, after productCode has already
        // been read.
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      return ProductDetailInterstitialFragmentArgs(__index, __productCode, __type)
    }
  }
}
