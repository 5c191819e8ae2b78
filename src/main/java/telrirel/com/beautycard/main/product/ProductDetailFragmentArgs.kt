/*
 * Holds the six values the product-detail screen receives, and rebuilds them from an argument
 * Bundle. fromBundle reads each key in turn. It fails only for productCode and falls back to null
 * or 0 for the rest. equals, hashCode and toString then treat the result as a value over all six
 * fields.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable

class ProductDetailFragmentArgs(
  val productCode: String,
  val product: Product?,
  val productName: String?,
  val journeyVariant: String?,
  val index: Long,
  val type: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ProductDetailFragmentArgs) return false
    if (this.productCode != other.productCode) return false
    if (this.product != other.product) return false
    if (this.productName != other.productName) return false
    if (this.journeyVariant != other.journeyVariant) return false
    if (this.index != other.index) return false
    if (this.type != other.type) return false
    return true
  }

  /**
   * Fields are combined in declaration order with multiplier 31. A null field counts as 0, and
   * index uses Long.hashCode, which folds its high and low 32 bits together.
   */
  override fun hashCode(): Int {
    var result = productCode.hashCode()
    result = 31 * result + (product?.hashCode() ?: 0)
    result = 31 * result + (productName?.hashCode() ?: 0)
    result = 31 * result + (journeyVariant?.hashCode() ?: 0)
    result = 31 * result + index.hashCode()
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ProductDetailFragmentArgs(productCode=$productCode, product=$product, productName=$productName, journeyVariant=$journeyVariant, index=$index, type=$type)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable Product from the app's own
      // classes.
      bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
      val __productCode : String
      // productCode is the one required key. An absent key throws, and a key holding null also
      // throws, so the built object never holds null here.
      if (bundle.containsKey("productCode")) {
        __productCode = bundle.getString("productCode") ?: 
            throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
      }
      val __product : Product?
      if (bundle.containsKey("product")) {
        // The check runs against the Product class at runtime. The stored value is then cast, so a
        // value of another type under "product" raises ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __product = null
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
      } else {
        __productName = null
      }
      val __journeyVariant : String?
      if (bundle.containsKey("journeyVariant")) {
        __journeyVariant = bundle.getString("journeyVariant")
      } else {
        __journeyVariant = null
      }
      val __index : Long
      if (bundle.containsKey("index")) {
        // getLong is only reached when the key exists. A missing index becomes 0L, which matches
        // the default in actionSelf.
        __index = bundle.getLong("index")
      } else {
        __index = 0L
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      return ProductDetailFragmentArgs(__productCode, __product, __productName, __journeyVariant, __index, __type)
    }
  }
}
