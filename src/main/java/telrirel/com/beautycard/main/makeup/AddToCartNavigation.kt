/*
 * A no-argument callback that, when invoked, navigates the given fragment to the cart container
 * screen through a generated directions action.
 */
package telrirel.com.beautycard.main.makeup

import telrirel.com.beautycard.utils.navigateSafely

internal class AddToCartNavigation(private val fragment: SDSelverelFragment) : () -> Unit {

    override fun invoke() {
        navigateOnAddToCart()
    }

    private fun navigateOnAddToCart() {
        fragment.navigateSafely(SelverelFragmentDirections.actionSelverelFragmentToCartContainerFragment())
    }
}
