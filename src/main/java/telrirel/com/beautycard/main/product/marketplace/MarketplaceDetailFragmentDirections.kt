/*
 * Describes the two navigation moves out of the marketplace detail screen. Each data class pairs a
 * fixed action id with a Bundle built from its fields, and the companion's functions return them
 * typed as NavDirections. The Bundle keys must match the names the destination screens read back,
 * such as "productCode" in MarketplaceReviewsFragmentArgs.fromBundle.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable
import telrirel.com.beautycard.R

class MarketplaceDetailFragmentDirections private constructor() {
  data class ActionToMarketplaceReviews(public val productCode: String) : NavDirections {
    /**
     * Fixed per class; fields change only the arguments, never the destination.
     */
    public override val actionId: Int = R.id.action_marketplaceDetailFragment_to_marketplaceReviewsFragment

    /**
     * A fresh Bundle is built on every read, so changes made to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same key that MarketplaceReviewsFragmentArgs.fromBundle requires and rejects as null.
        result.putString("productCode", this.productCode)
        return result
      }

    public override fun toString(): String =
        "ActionMarketplaceDetailFragmentToMarketplaceReviewsFragment(productCode=$productCode)"
  }

  /**
   * Only productCode is required; the other fields default to null, or to 0 for index.
   */
  data class ActionToProductDetail(
    public val productCode: String,
    public val product: Product? = null,
    public val productName: String? = null,
    public val journeyVariant: String? = null,
    public val index: Long = 0,
    public val type: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_marketplaceDetailFragment_to_productDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productCode", this.productCode)
        // Decides at runtime how Product can be stored: Parcelable is tried first, then
        // Serializable, and if Product is neither, no "product" entry is written.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        // Always written, so a destination sees 0 when the caller gave no index.
        result.putLong("index", this.index)
        result.putString("type", this.type)
        return result
      }

    public override fun toString(): String =
        "ActionMarketplaceDetailFragmentToProductDetailFragment(productCode=$productCode, product=$product, productName=$productName, journeyVariant=$journeyVariant, index=$index, type=$type)"
  }

  public companion object DirectionsFactory {
    public fun actionToMarketplaceReviews(productCode: String): NavDirections =
        ActionToMarketplaceReviews(productCode)

    /**
     * Defaults repeat those of ActionToProductDetail, so omitted arguments give the same values
     * either way.
     */
    public fun actionToProductDetail(
      productCode: String,
      product: Product? = null,
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0,
      type: String? = null,
    ): NavDirections = ActionToProductDetail(productCode, product, productName, journeyVariant,
        index, type)
  }
}
