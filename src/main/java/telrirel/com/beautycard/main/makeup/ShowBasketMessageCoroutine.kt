/*
 * Shows the add-to-basket confirmation through the error dialog helper, titled with the app name.
 */
package telrirel.com.beautycard.main.makeup

import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.error.showErrorDialog

internal fun showBasketMessage(fragment: VCMakeUpProductsLookFragment) {
    showErrorDialog(fragment.requireContext(), R.string.app_name, R.string.VirtualMakeUpProductsLookAddToBasketMessage)
}
