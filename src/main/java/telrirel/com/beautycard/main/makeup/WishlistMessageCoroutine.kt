package telrirel.com.beautycard.main.makeup

import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.error.showErrorDialog

internal fun showWishlistMessage(fragment: VCMakeUpProductsLookFragment) {
    // Hides the spinner first, so the dialog is not shown over it.
    fragment.binding.progressView.isVisible = false
    showErrorDialog(
        fragment.R(),
        R.string.app_name,
        R.string.VirtualMakeUpProductsLookAddToWishListMessage
    )
}
