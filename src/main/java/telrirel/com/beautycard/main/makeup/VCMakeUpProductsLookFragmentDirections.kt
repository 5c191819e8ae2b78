/*
 * Offers one factory, the look-products screen's move to the cart menu, which carries only the
 * action id and no arguments.
 */
package telrirel.com.beautycard.main.makeup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class VCMakeUpProductsLookFragmentDirections private constructor() {
    companion object {
        fun actionVCMakeUpProductsLookFragmentToMenuCart(): NavDirections =
            ActionOnlyNavDirections(R.id.action_VCMakeUpProductsLookFragment_to_menu_cart)
    }
}
