/*
 * Builds NavDirections for the two actions leaving the product detail interstitial: one to the
 * regular product detail screen, one to the gift card detail screen. Callers reach them only
 * through the companion factories, which wrap the values in private data classes. Reading
 * arguments packs those values into a new Bundle. The product object goes in as Parcelable or
 * Serializable, depending on which interface Product implements at runtime.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable
import telrirel.com.beautycard.R

class ProductDetailInterstitialFragmentDirections private constructor() {
  private data class ActionProductDetailInterstitialFragmentToProductDetailFragment(
    val productCode: String,
    val type: String?,
    val product: Product?,
    val productName: String?,
    val journeyVariant: String?,
    val index: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_productDetailInterstitialFragment_to_productDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productCode", this.productCode)
        result.putString("type", this.type)
        // The Parcelable check runs first, so a Product that implements both interfaces is stored
        // as Parcelable. If it implements neither, this action leaves the product key out without
        // error.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // The nullable cast lets a null product through, so the key is written with a null
          // value.
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        result.putLong("index", this.index)
        return result
      }
  }

  private data class ActionProductDetailInterstitialFragmentToGiftCardDetailFragment(
    val product: Product,
    val fields: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_productDetailInterstitialFragment_to_giftCardDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // Here product is non-null, so a product value is always written when Product is
          // Parcelable or Serializable.
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          // The error is raised when arguments is read, not when giftCardDetailAction builds the
          // directions object.
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fields", this.fields)
        return result
      }
  }

  companion object {
    /**
     * Only productCode is required; type, product, productName and journeyVariant default to null
     * and index defaults to 0.
     */
    public fun productDetailAction(
      productCode: String,
      type: String? = null,
      product: Product? = null,
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0
    ): NavDirections =
        ActionProductDetailInterstitialFragmentToProductDetailFragment(productCode, type, product,
            productName, journeyVariant, index)

    /**
     * Both values are required, since the gift card action has no defaults and its product cannot
     * be null.
     */
    public fun giftCardDetailAction(product: Product, fields: String): NavDirections =
        ActionProductDetailInterstitialFragmentToGiftCardDetailFragment(product, fields)
  }
}
