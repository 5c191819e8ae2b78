/*
 * Hides the progress overlay held by the fragment's view binding.
 */
package telrirel.com.beautycard.main.makeup

import androidx.core.view.isVisible

internal fun hideProgress(fragment: VCMakeUpProductsLookFragment) {
    fragment.binding.progressOverlay.isVisible = false
}
