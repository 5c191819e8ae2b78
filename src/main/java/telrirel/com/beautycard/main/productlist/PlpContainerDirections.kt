/*
 * Holds the navigation action from the PLP container to the product detail dialog. The companion
 * factory builds a private data class that exposes it only as NavDirections. Its arguments getter
 * packs every field into a Bundle under keys that must equal the destination's argument names.
 */
package telrirel.com.beautycard.main.productlist

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class PlpContainerDirections private constructor() {
  private data class ActionPLPContainerFragmentToProductDetailDialog(
    public val productCode: String,
    public val startingFragment: String = "productDetail",
    public val shopId: String = "",
    public val title: String = "",
    public val productName: String?,
    public val journeyVariant: String?,
    public val index: Long = 0L,
    public val type: String?
  ) : NavDirections {
    override public val actionId: Int = R.id.action_PLPContainerFragment_to_productDetailDialog

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productCode", this.productCode)
        result.putString("startingFragment", this.startingFragment)
        result.putString("shopId", this.shopId)
        result.putString("title", this.title)
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        result.putLong("index", this.index)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    /**
     * The factory defaults productName, journeyVariant and type to null, because the data class
     * declares no defaults for them.
     */
    public fun actionPlpContainerFragmentToProductDetailDialog(
      productCode: String,
      startingFragment: String = "productDetail",
      shopId: String = "",
      title: String = "",
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0L,
      type: String? = null
    ): NavDirections =
        ActionPLPContainerFragmentToProductDetailDialog(productCode, startingFragment, shopId,
        title, productName, journeyVariant, index, type)
  }
}
