/*
 * Builds the navigation requests that leave the product-detail screen. Each nested class pairs a
 * fixed action id with its arguments, packed into a new Bundle on every read of arguments. The
 * companion functions are the entry points: they fill in defaults and return the matching class as
 * NavDirections, which a navigation controller consumes by id and Bundle. The self action writes
 * the same keys that ProductDetailFragmentArgs.fromBundle reads, so the screen can open another
 * copy of itself for a different product. Every class compares, hashes and prints by all its
 * constructor values.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable
import telrirel.com.beautycard.R

class ProductDetailFragmentDirections {
  /**
   * Reopens the product-detail destination. productCode is required, and the other five values are
   * optional and travel under the same key names.
   */
  class ActionProductDetailFragmentSelf(
    val productCode: String,
    val product: Product?,
    val productName: String?,
    val journeyVariant: String?,
    val index: Long,
    val type: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_productDetailFragment_self

    override val arguments: Bundle
      get() {
        // A fresh Bundle is created on every read, so changing the returned Bundle does not alter
        // this object.
        val result = Bundle()
        // Every key is written even when its value is null. fromBundle therefore finds the key
        // present and reads null back instead of taking its default.
        result.putString("productCode", this.productCode)
        // Parcelable is tried first. When Product is neither Parcelable nor Serializable, nothing
        // is written under "product", and fromBundle then yields null for it.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        // index is always written, so a 0L reaches the receiver as an explicit value.
        result.putLong("index", this.index)
        result.putString("type", this.type)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionProductDetailFragmentSelf) return false
      if (this.productCode != other.productCode) return false
      if (this.product != other.product) return false
      if (this.productName != other.productName) return false
      if (this.journeyVariant != other.journeyVariant) return false
      if (this.index != other.index) return false
      if (this.type != other.type) return false
      return true
    }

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
        "ActionProductDetailFragmentSelf(productCode=$productCode, product=$product, productName=$productName, journeyVariant=$journeyVariant, index=$index, type=$type)"
  }

  /**
   * Callers pass only what differs from these defaults.
   */
  public companion object {
    public fun actionSelf(
      productCode: String,
      product: Product? = null,
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0L,
      type: String? = null
    ): NavDirections = ActionProductDetailFragmentSelf(productCode, product, productName,
        journeyVariant, index, type)

    /**
     * Strings default to empty rather than null and showMenu defaults to true, so a call with no
     * arguments still sends five populated keys.
     */
    public fun actionToProductsListFragment(
      title: String? = "",
      searchText: String? = "",
      categoryCode: String? = "",
      showMenu: Boolean = true,
      type: String? = ""
    ): NavDirections =
        ProductDetailFragmentDirections.ActionProductDetailFragmentToProductsListFragment(title,
        searchText, categoryCode, showMenu, type)

    /**
     * Carries no arguments; only the action id is used.
     */
    public fun actionToMenuCart(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productDetailFragment_to_menu_cart)

    /**
     * Only title may be null; the signature requires the other three strings.
     */
    public fun actionToPowerReviewsFragment(
      productCode: String,
      thumbnailUrl: String,
      productName: String,
      title: String?
    ): NavDirections =
        ProductDetailFragmentDirections.ActionProductDetailFragmentToPowerReviewsFragment(productCode,
        thumbnailUrl, productName, title)

    /**
     * shopId and title default to empty strings here, although the class constructor itself has no
     * defaults.
     */
    public fun actionToMarketplaceDetailFragment(
      productCode: String,
      shopId: String? = "",
      title: String? = ""
    ): NavDirections =
        ProductDetailFragmentDirections.ActionProductDetailFragmentToMarketplaceDetailFragment(productCode,
        shopId, title)

    /**
     * product is required and non-null, and isFromSaveForLater defaults to false.
     */
    public fun actionToStoreAvailabilityFragment(product: Product,
        isFromSaveForLater: Boolean = false): NavDirections =
        ProductDetailFragmentDirections.ActionProductDetailFragmentToStoreAvailabilityFragment(product,
        isFromSaveForLater)
  }

  /**
   * The defaults match actionToProductsListFragment, so constructing the class directly gives the
   * same values.
   */
  class ActionProductDetailFragmentToProductsListFragment(
    public val title: String? = "",
    public val searchText: String? = "",
    public val categoryCode: String? = "",
    public val showMenu: Boolean = true,
    public val type: String? = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productDetailFragment_to_productsListFragment

    public override val arguments: Bundle
      @SuppressWarnings("GetterOnBuilder")
      get()  {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("searchText", this.searchText)
        result.putString("categoryCode", this.categoryCode)
        // showMenu is stored as a Boolean entry, not as a string.
        result.putBoolean("showMenu", this.showMenu)
        result.putString("type", this.type)
        return result
      }

    /**
     * The !is check also rejects null, so no separate null test is needed.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductDetailFragmentDirections.ActionProductDetailFragmentToProductsListFragment) return false
      if (this.title != other.title) return false
      if (this.searchText != other.searchText) return false
      if (this.categoryCode != other.categoryCode) return false
      if (this.showMenu != other.showMenu) return false
      if (this.type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      // Nullable strings use Kotlin's Any?.hashCode, which gives 0 for null, and "" also hashes to
      // 0. With every default, the steps run 0, 0, 0, then 31*0+1 = 1, then 31*1+0 = 31.
      var result = title.hashCode()
      result = 31 * result + searchText.hashCode()
      result = 31 * result + categoryCode.hashCode()
      result = 31 * result + (if (showMenu) 1 else 0)
      result = 31 * result + type.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProductDetailFragmentToProductsListFragment(title=$title, searchText=$searchText," +
            " categoryCode=$categoryCode, showMenu=$showMenu, type=$type)"
  }

  class ActionProductDetailFragmentToPowerReviewsFragment(
    public val productCode: String,
    public val thumbnailUrl: String,
    public val productName: String,
    public val title: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productDetailFragment_to_powerReviewsFragment

    public override val arguments: Bundle
      @SuppressWarnings("GetterOnBuilder")
      get()  {
        val result = Bundle()
        // Key order in the Bundle does not matter, because the receiver looks each value up by
        // name.
        result.putString("title", this.title)
        result.putString("productCode", this.productCode)
        result.putString("thumbnailUrl", this.thumbnailUrl)
        result.putString("productName", this.productName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductDetailFragmentDirections.ActionProductDetailFragmentToPowerReviewsFragment) return false
      if (this.productCode != other.productCode) return false
      if (this.thumbnailUrl != other.thumbnailUrl) return false
      if (this.productName != other.productName) return false
      if (this.title != other.title) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = productCode.hashCode()
      result = 31 * result + thumbnailUrl.hashCode()
      result = 31 * result + productName.hashCode()
      // title may be null, and its hash then counts as 0.
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProductDetailFragmentToPowerReviewsFragment(productCode=$productCode," +
            " thumbnailUrl=$thumbnailUrl, productName=$productName, title=$title)"
  }

  class ActionProductDetailFragmentToMarketplaceDetailFragment(
    public val productCode: String,
    public val shopId: String?,
    public val title: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productDetailFragment_to_marketplaceDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("GetterOnBuilder")
      get()  {
        val result = Bundle()
        // shopId and title are written even when null, so both keys are always present.
        result.putString("shopId", this.shopId)
        result.putString("productCode", this.productCode)
        result.putString("title", this.title)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductDetailFragmentDirections.ActionProductDetailFragmentToMarketplaceDetailFragment) return false
      if (this.productCode != other.productCode) return false
      if (this.shopId != other.shopId) return false
      if (this.title != other.title) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = productCode.hashCode()
      result = 31 * result + shopId.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProductDetailFragmentToMarketplaceDetailFragment(productCode=$productCode," +
            " shopId=$shopId, title=$title)"
  }

  class ActionProductDetailFragmentToStoreAvailabilityFragment(
    public val product: Product,
    public val isFromSaveForLater: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productDetailFragment_to_storeAvailabilityFragment

    public override val arguments: Bundle
      @SuppressWarnings("GetterOnBuilder")
      get()  {
        val result = Bundle()
        // Unlike the self action, a Product that is neither Parcelable nor Serializable throws
        // here, when arguments is read, instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // The cast is non-null because product cannot be null in this class.
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromSaveForLater", this.isFromSaveForLater)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductDetailFragmentDirections.ActionProductDetailFragmentToStoreAvailabilityFragment) return false
      if (this.product != other.product) return false
      if (this.isFromSaveForLater != other.isFromSaveForLater) return false
      return true
    }

    public override fun hashCode(): Int {
      // Example: a product hashing to 5 with isFromSaveForLater true gives 31*5+1 = 156; with
      // false it gives 155.
      var result = product.hashCode()
      result = 31 * result + (if (isFromSaveForLater) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionProductDetailFragmentToStoreAvailabilityFragment(product=$product," +
            " isFromSaveForLater=$isFromSaveForLater)"
  }
}
