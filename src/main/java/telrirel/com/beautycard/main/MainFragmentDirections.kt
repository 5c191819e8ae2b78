/*
 * Builds the NavDirections for the actions that leave MainFragment. The companion factories wrap
 * their arguments in private data classes, whose arguments getter packs the values into a new
 * Bundle keyed by argument name. Actions that take no arguments use ActionOnlyNavDirections
 * instead. Callers receive only NavDirections, so the concrete classes stay hidden.
 */
package telrirel.com.beautycard.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToNavWelcome(
    public val closeOnCompletion: Boolean,
    public val defaultRoot: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_nav_welcome

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match the argument names declared for the destination.
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }
  }

  private data class ActionMainFragmentToProductDetailDialog(
    public val productCode: String?,
    public val type: String?,
    public val startingFragment: String,
    public val shopId: String,
    public val title: String,
    public val productName: String?,
    public val journeyVariant: String?,
    public val index: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_productDetailDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Nullable strings are stored as null entries rather than left out.
        result.putString("productCode", this.productCode)
        result.putString("type", this.type)
        result.putString("startingFragment", this.startingFragment)
        result.putString("shopId", this.shopId)
        result.putString("title", this.title)
        result.putString("productName", this.productName)
        result.putString("journeyVariant", this.journeyVariant)
        result.putLong("index", this.index)
        return result
      }
  }

  public companion object {
    /**
     * defaultRoot defaults to welcomeFragment, so callers usually pass only closeOnCompletion.
     */
    public fun actionToNavWelcome(closeOnCompletion: Boolean, defaultRoot: Int = R.id.welcomeFragment):
        NavDirections = ActionMainFragmentToNavWelcome(closeOnCompletion, defaultRoot)

    /**
     * Only productCode is required; for example, actionToProductDetail(code) gives
     * startingFragment "productDetail", an empty shopId and title, null type, name and variant,
     * and index 0.
     */
    public fun actionToProductDetail(
      productCode: String?,
      type: String? = null,
      startingFragment: String = "productDetail",
      shopId: String = "",
      title: String = "",
      productName: String? = null,
      journeyVariant: String? = null,
      index: Long = 0L
    ): NavDirections = ActionMainFragmentToProductDetailDialog(productCode, type, startingFragment,
        shopId, title, productName, journeyVariant, index)

    public fun actionToProductBarCodeScanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_productBarCodeScannerFragment)

    public fun actionToVCMakeUp(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_VCMakeUpMainFragment)
  }
}
