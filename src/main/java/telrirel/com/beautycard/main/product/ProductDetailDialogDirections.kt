/*
 * Builds NavDirections for two navigation actions that leave the product detail dialog: one
 * reopens the dialog on itself with new product arguments, the other goes to the welcome
 * destination. Both direction classes are private and the outer constructor is private, so callers
 * can only use the companion factories. Each factory returns a data class whose arguments getter
 * builds a fresh Bundle from its fields on every read.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class ProductDetailDialogDirections private constructor() {
  private data class ActionProductDetailDialogSelf(
    val startingFragment: String = "productDetail",
    val shopId: String = "",
    val title: String = "",
    val productCode: String? = null,
    val productName: String? = null,
    val journeyVariant: String? = null,
    val index: Long = 0,
    val type: String? = null
  ) : NavDirections {
    /**
     * The action id pairs with arguments so the navigator knows which action to run and what to
     * pass.
     */
    override val actionId: Int = R.id.action_productDetailDialog_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("startingFragment", this.startingFragment)
        result.putString("shopId", this.shopId)
        result.putString("title", this.title)
        // A null productCode is still written, so the key exists with a null value rather than
        // being absent; productName, journeyVariant and type behave the same way.
        result.putString("productCode", this.productCode)
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        // Stored as a long, so readers must use getLong; with the default it holds 0.
        result.putLong("index", this.index)
        result.putString("type", this.type)
        return result
      }
  }

  private data class ActionProductDetailDialogToNavWelcome(
    val closeOnCompletion: Boolean,
    val defaultRoot: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_productDetailDialog_to_nav_welcome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }
  }

  companion object {
    public fun selfAction(
      startingFragment: String = "productDetail",
      shopId: String = "",
      title: String = "",
      productCode: String? = null,
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0,
      type: String? = null
    ): NavDirections = ActionProductDetailDialogSelf(startingFragment, shopId, title, productCode,
        productName, journeyVariant, index, type)

    /**
     * Only closeOnCompletion must be supplied; defaultRoot falls back to R.id.welcomeFragment when
     * omitted.
     */
    public fun toNavWelcomeAction(closeOnCompletion: Boolean, defaultRoot: Int =
        R.id.welcomeFragment): NavDirections = ActionProductDetailDialogToNavWelcome(closeOnCompletion,
        defaultRoot)
  }
}
