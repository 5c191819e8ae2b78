/*
 * Hides the progress overlay, then shows the add-to-wishlist confirmation through the error dialog
 * helper with the app name as title; the wishlist flow calls it on the main thread.
 */
package telrirel.com.beautycard.main.makeup

import androidx.core.view.isVisible

import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.error.showErrorDialog

internal fun showWishlistMessage(fragment: VCMakeUpProductsLookFragment) {
    fragment.binding.progressOverlay.isVisible = false
    showErrorDialog(
        fragment.requireContext(),
        R.string.app_name,
        R.string.VirtualMakeUpProductsLookAddToWishListMessage
    )
}
